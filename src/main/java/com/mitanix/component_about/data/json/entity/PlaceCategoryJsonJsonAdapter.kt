/*
 * Converts a place category between JSON and PlaceCategoryJson using the keys id, name,
 * description and icon. Delegate adapters are fetched from Moshi once in the constructor. fromJson
 * gathers values in locals and builds the object after endObject, while toJson writes all four
 * keys in a fixed order. id and name must be present and non-null; description and icon may be
 * absent or null.
 */
package com.mitanix.component_about.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @suppress
 */
class PlaceCategoryJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaceCategoryJson>() {

    /**
     * Indices follow key order (0 id, 1 name, 2 description, 3 icon) and must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
            "icon")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Shared by description and icon; unlike nameAdapter, its null results are stored without an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * 39 is 21 characters for GeneratedJsonAdapter( plus 17 for PlaceCategoryJson plus 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PlaceCategoryJson").append(')')
    }

    override fun fromJson(reader: JsonReader): PlaceCategoryJson {
        var id: Long? = null
        var name: String? = null
        var description: String? = null
        var icon: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

                // For {"id":3,"name":null} this throws at once, while {"id":3} gets through the
                // loop and throws missingProperty for name.
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)

                2 -> description = nullableStringAdapter.fromJson(reader)

                3 -> icon = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlaceCategoryJson(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                description = description,
                icon = icon
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlaceCategoryJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}
