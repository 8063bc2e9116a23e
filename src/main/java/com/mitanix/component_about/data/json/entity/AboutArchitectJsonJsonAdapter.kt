/*
 * Reads and writes AboutArchitectJson with Moshi, using String and ImageJson adapters fetched once
 * from the Moshi instance. Reading matches keys against a prebuilt options table, collects values
 * in any key order and builds the object after the closing brace. Writing emits the four keys in a
 * fixed order.
 */
package com.mitanix.component_about.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.mitanix.baseapp.data.json.entity.ImageJson

internal class AboutArchitectJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AboutArchitectJson>() {
    /**
     * selectName returns a key's index in this list, so branches 0 to 3 in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "company", "image", "quote")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "name"
    )

    private val imageAdapter: JsonAdapter<ImageJson?> =
        moshi.adapter(ImageJson::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): AboutArchitectJson {
        var name: String? = null
        var company: String? = null
        var image: ImageJson? = null
        var quote: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; a missing key leaves its field null.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                }
                1 -> {
                    company = stringAdapter.fromJson(reader)
                }
                2 -> {
                    image = imageAdapter.fromJson(reader)
                }
                3 -> {
                    quote = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed too, or the next selectName would land on it
                    // instead of on a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AboutArchitectJson(
            name,
            company,
            image,
            quote
        )
    }


    override fun toJson(writer: JsonWriter, value_: AboutArchitectJson?) {
        // Only non-null values are written here; a null value needs the nullSafe() wrapper named
        // in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("company")
        this.stringAdapter.toJson(writer, value_.company)
        writer.name("image")
        this.imageAdapter.toJson(writer, value_.image)
        writer.name("quote")
        this.stringAdapter.toJson(writer, value_.quote)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 is the exact result length: 21 prefix characters, 18 for the class name and
        // the closing parenthesis.
        val sb = StringBuilder(40)
        return sb.append("GeneratedJsonAdapter(")
            .append("AboutArchitectJson").append(')').toString()
    }
}
