/*
 * Converts LunchMenu to and from a JSON object with Moshi, passing each field to a per-type
 * adapter that is built once in the constructor. fromJson walks the object's names, matches them
 * by index against a fixed options list, collects the values into locals and only then builds the
 * LunchMenu. toJson writes all five fields in a fixed order and hands null fields to the same
 * adapters.
 */
package com.mitanix.component_canteen.domain.entity

import com.mitanix.baseapp.domain.entity.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LunchMenuJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LunchMenu>() {
    /**
     * selectName returns an index into this list, so the when branches in fromJson depend on this
     * order; for example "price" yields 2 and "annotation" yields 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "price", "images","annotation")

    /**
     * id uses the primitive long type, while price uses the boxed Double so that it can hold null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * Shared by both name and annotation.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "price")

    private val listOfImageAdapter: JsonAdapter<List<Image>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Image::class.java), emptySet(), "images")

    override fun fromJson(reader: JsonReader): LunchMenu {
        reader.beginObject()

        var id: Long? = null
        var name: String? = null
        var price: Double? = null
        var images: List<Image>? = null
        var annotation: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra keys in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A present but null id raises an unexpected-null error that names the field.
                0 ->
                    id =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id",
                                "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> price = doubleAdapter.fromJson(reader)
                3 -> images = listOfImageAdapter.fromJson(reader)
                4 -> annotation = stringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // A missing id key throws missingProperty, while the other fields stay null when absent;
        // for example {"id":5} gives LunchMenu(5, null, null, null, null).
        return LunchMenu(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            price = price,
            images = images,
            annotation = annotation
        )
    }

    override fun toJson(writer: JsonWriter, value_: LunchMenu?) {
        // Nullable values must go through the nullSafe wrapper; calling this directly with null
        // throws.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("id")
        longAdapter.toJson(writer, value_.id)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("price")
        doubleAdapter.toJson(writer, value_.price)

        writer.name("images")
        listOfImageAdapter.toJson(writer, value_.images)

        writer.name("annotation")
        stringAdapter.toJson(writer, value_.annotation)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("LunchMenu").append(')')
        }
    }
}
