/*
 * Converts LunchMenuJson to and from JSON with Moshi in the same way as the canteen adapter.
 * toJson writes all five keys, and fromJson matches keys against options, clearing one mask bit
 * for each defaulted property it sees. If every such key appeared, the plain constructor is
 * called; otherwise a defaults constructor found by reflection and cached in constructorCache
 * fills in the rest.
 */
package com.mitanix.component_canteen.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LunchMenuJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LunchMenuJson>() {
    /**
     * Indices 0–4 drive the when in fromJson and the mask bits, so this order must stay in step
     * with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "price", "files",
        "annotation")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * Boxed Double class so a JSON null price can be read into the nullable property.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "price")

    private val filesAdapter: JsonAdapter<List<ImageJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ImageJson::class.java), emptySet(),
            "files")

    @Volatile
    private var constructorCache: Constructor<LunchMenuJson>? = null

    override fun toJson(writer: JsonWriter, value: LunchMenuJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("price")
        doubleAdapter.toJson(writer, value.price)
        writer.name("files")
        filesAdapter.toJson(writer, value.files)
        writer.name("annotation")
        stringAdapter.toJson(writer, value.annotation)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): LunchMenuJson {
        var id: Long? = null
        var name: String? = null
        var price: Double? = null
        var files: List<ImageJson>? = null
        var annotation: String? = null
        // All bits start set; bits 1 to 4 are cleared for name, price, files and annotation, while
        // id has no bit because it has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null id throws unexpectedNull here; a missing id throws missingProperty
                // only after the object ends.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    price = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    files = filesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    annotation = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was present, so the primary constructor can be used.
        if (mask0 == 0xffffffe1.toInt()) {
            // 0xffffffe1 is -1 with bits 1–4 cleared; a menu lacking only price leaves bit 2 set,
            // giving 0xffffffe5, so it takes the reflective path where price gets its default.
            return LunchMenuJson(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name,
                price = price,
                files = files,
                annotation = annotation
            )
        } else {
            // The parameter list mirrors LunchMenuJson's five fields followed by the Int mask and
            // the marker class, so it must change whenever the data class fields change.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorCache
                ?: LunchMenuJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, Double::class.javaObjectType, List::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorCache = it }
            // mask0 tells the constructor which arguments to ignore in favour of defaults; the
            // final null fills the marker slot.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                price,
                files,
                annotation,
                mask0,
                null
            )
        }
    }

    /**
     * 35 is the exact length of the label: 21 prefix characters, 13 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LunchMenuJson").append(')')
    }
}
