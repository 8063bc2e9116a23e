/*
 * Reads and writes Meta as JSON with Moshi. fromJson matches keys against a five-entry Options
 * table, reads every value with one nullable string adapter and skips unknown keys. Every property
 * is nullable, so absent or null keys just leave it null and no missing-property check is needed.
 * toJson writes the five keys in the same order.
 */
package com.mitanix.component_booking.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MetaJsonAdapter(moshi: Moshi) : JsonAdapter<Meta>() {

    /**
     * Positions here are the selectName indices 0 to 4 matched in fromJson.
     */
    private val options: Options = Options.of("company_id",
        "email",
        "name",
        "reception_id",
        "type")

    /**
     * One nullable adapter serves all five fields, since each is declared String?.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "companyId")

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Meta").append(')')
    }

    override fun fromJson(reader: JsonReader): Meta? {
        var companyId: String? = null
        var email: String? = null
        var name: String? = null
        var receptionId: String? = null
        var type: String? = null
        reader.beginObject()
        // A key repeated within one object overwrites its earlier value, because each branch
        // simply reassigns.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> companyId = stringAdapter.fromJson(reader)
                1 -> email = stringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                3 -> receptionId = stringAdapter.fromJson(reader)
                4 -> type = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A direct constructor call suffices because Meta has no default parameters, so no mask or
        // reflective constructor is needed.
        return Meta(companyId = companyId,
            email = email,
            name = name,
            receptionId = receptionId,
            type = type)
    }

    override fun toJson(writer: JsonWriter, value: Meta?) {
        // Top-level nulls must go through nullSafe(); this adapter only writes objects.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_id")
        stringAdapter.toJson(writer, value.companyId)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("reception_id")
        stringAdapter.toJson(writer, value.receptionId)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
