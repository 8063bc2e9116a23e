/*
 * Reads and writes GetCanteenLunchMenuResponseJson through a single "lunch_menus" key, delegating
 * the list to a Moshi List<LunchMenuJson> adapter. Unknown keys are skipped. The list is required,
 * so reading fails if the key is absent or its value is null.
 */
package com.mitanix.component_canteen.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.mitanix.component_canteen.data.json.entity.LunchMenuJson

class GetCanteenLunchMenuResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetCanteenLunchMenuResponseJson>() {
    /**
     * The only known name, so its index is 0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lunch_menus")

    private val lunchMenusAdapter: JsonAdapter<List<LunchMenuJson>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LunchMenuJson::class.java),
            emptySet(), "lunch_menus")

    override fun fromJson(reader: JsonReader): GetCanteenLunchMenuResponseJson {
        var lunch_menus: List<LunchMenuJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here. An absent key passes through the loop and
                // fails at construction.
                0 -> lunch_menus = lunchMenusAdapter.fromJson(reader) ?: throw unexpectedNull("lunch_menus",
                    "lunch_menus", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // missingProperty runs only after endObject, so the whole object has been consumed before
        // the error is raised.
        return GetCanteenLunchMenuResponseJson(
                lunch_menus = lunch_menus ?: throw missingProperty("lunch_menus", "lunch_menus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetCanteenLunchMenuResponseJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lunch_menus")
        lunchMenusAdapter.toJson(writer, value.lunch_menus)
        writer.endObject()
    }

    /**
     * 53 is 21 for the prefix, plus 31 for the type name, plus 1 for ")".
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("GetCanteenLunchMenuResponseJson").append(')')
    }
}
