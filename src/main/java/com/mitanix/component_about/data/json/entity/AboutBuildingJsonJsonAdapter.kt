/*
 * Reads and writes AboutBuildingJson with Moshi. Keys are matched against a prebuilt options
 * table. The three string fields share one String adapter, and the gallery goes through a
 * List<ImageJson> adapter. Reading collects values in any key order and builds the object after
 * the closing brace; writing emits the four keys in a fixed order.
 */
package com.mitanix.component_about.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.mitanix.baseapp.data.json.entity.ImageJson

internal class AboutBuildingJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AboutBuildingJson>() {
    /**
     * Branches 0 to 3 in fromJson are the indexes of these keys, so reordering them would remap
     * fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "address", "gallery", "description")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "name"
    )

    /**
     * A parameterized type is needed because List::class.java alone carries no element type; with
     * it, Moshi reads each element using the ImageJson adapter.
     */
    private val galleryAdapter: JsonAdapter<List<ImageJson>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ImageJson::class.java),
            emptySet(), "gallery"
        )

    override fun fromJson(reader: JsonReader): AboutBuildingJson {
        var name: String? = null
        var address: String? = null
        var gallery: List<ImageJson>? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys overwrite earlier values; missing keys leave nulls, so an absent
            // gallery is null rather than empty.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                }
                1 -> {
                    address = stringAdapter.fromJson(reader)
                }
                2 -> {
                    gallery = galleryAdapter.fromJson(reader)
                }
                3 -> {
                    description = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value leaves the reader positioned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AboutBuildingJson(
            name,
            address,
            gallery,
            description
        )
    }


    override fun toJson(writer: JsonWriter, value_: AboutBuildingJson?) {
        // Null values are rejected here; callers must wrap the adapter in nullSafe() to write
        // them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("address")
        this.stringAdapter.toJson(writer, value_.address)
        writer.name("gallery")
        this.galleryAdapter.toJson(writer, value_.gallery)
        writer.name("description")
        this.stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 39 matches the result length: 21 prefix characters, 17 for the class name and
        // one parenthesis.
        val sb = StringBuilder(39)
        return sb.append("GeneratedJsonAdapter(")
            .append("AboutBuildingJson").append(')').toString()
    }
}
