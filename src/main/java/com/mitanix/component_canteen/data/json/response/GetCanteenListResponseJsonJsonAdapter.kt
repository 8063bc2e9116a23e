/*
 * Reads and writes GetCanteenListResponseJson with Moshi, delegating "paging" and "canteens" to
 * adapters obtained from the shared Moshi instance. While reading, a bit mask records whether
 * "paging" was present. That mask decides between the plain constructor and the Kotlin defaults
 * constructor, which is found by reflection and cached. The "canteens" key must be present and
 * non-null, or reading fails with an error that names the key.
 */
package com.mitanix.component_canteen.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_canteen.data.json.entity.CanteenJson
import java.lang.reflect.Constructor

class GetCanteenListResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetCanteenListResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paging", "canteens")

    private val pagingAdapter: JsonAdapter<PagingJson?> = moshi.adapter(PagingJson::class.java,
            emptySet(), "paging")

    private val canteensAdapter: JsonAdapter<List<CanteenJson>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            CanteenJson::class.java), emptySet(), "canteens")

    @Volatile
    private var constructorRef: Constructor<GetCanteenListResponseJson>? = null

    override fun fromJson(reader: JsonReader): GetCanteenListResponseJson {
        var paging: PagingJson? = null
        var canteens: List<CanteenJson>? = null
        // Each bit stands for one parameter that has a default; bit 0 is paging. Starting at -1
        // (all bits set) means "use the default" until a key is seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    paging = pagingAdapter.fromJson(reader)
                    // Clearing bit 0 marks paging as supplied, even when its JSON value is null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // A "canteens" key with a JSON null value fails at once. A missing key is only
                // detected after the object has been read.
                1 -> canteens = canteensAdapter.fromJson(reader) ?: throw unexpectedNull("canteens",
                    "canteens", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"paging":{...},"canteens":[]} leaves mask0 at 0xfffffffe, so the direct
        // call is taken. Without "paging", mask0 stays -1 and the default of null is applied.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GetCanteenListResponseJson(
                paging = paging,
                canteens = canteens ?: throw missingProperty("canteens", "canteens", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<GetCanteenListResponseJson> = this.constructorRef ?:
                    GetCanteenListResponseJson::class.java.getDeclaredConstructor(PagingJson::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the defaults constructor which parameters to replace with their
            // defaults. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                paging,
                canteens ?: throw missingProperty("canteens", "canteens", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Both keys are always written, and paging is written even when it is null.
     */
    override fun toJson(writer: JsonWriter, value: GetCanteenListResponseJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paging")
        pagingAdapter.toJson(writer, value.paging)
        writer.name("canteens")
        canteensAdapter.toJson(writer, value.canteens)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("GetCanteenListResponseJson").append(')')
    }
}
