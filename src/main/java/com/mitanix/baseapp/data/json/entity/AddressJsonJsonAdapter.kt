/*
 * Converts AddressJson to and from a JSON object with Moshi, sharing one nullable string adapter
 * for all six fields. Reading accepts keys in any order, skips unknown ones and leaves any absent
 * field null, so an empty object yields an address of all nulls. Writing names every field in
 * declaration order.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
* Generated JSON Adapter for [AddressJson]
*/
public class AddressJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AddressJson>() {
    /**
     * selectName returns indices in this order, street 0 through country 5, matching the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("street", "descnumber",
            "orientnumber", "city", "zip", "country")

    /**
     * One adapter is reused for all six fields because each is a nullable String.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "street")

    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(")
            append("AddressJson")
            append(')')
        }
    }

    public override fun fromJson(reader: JsonReader): AddressJson {
        var arg0: String? = null
        var arg1: String? = null
        var arg2: String? = null
        var arg3: String? = null
        var arg4: String? = null
        var arg5: String? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    arg0 = stringAdapter.fromJson(reader)
                }
                1 -> {
                    arg1 = stringAdapter.fromJson(reader)
                }
                2 -> {
                    arg2 = stringAdapter.fromJson(reader)
                }
                3 -> {
                    arg3 = stringAdapter.fromJson(reader)
                }
                4 -> {
                    arg4 = stringAdapter.fromJson(reader)
                }
                5 -> {
                    arg5 = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader at the next key,
                    // whatever shape the value has.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace so an enclosing reader can go on to its next token.
        reader.endObject()
        return AddressJson(
            street = arg0,
            descnumber = arg1,
            orientnumber = arg2,
            city = arg3,
            zip = arg4,
            country = arg5
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AddressJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("street")
        stringAdapter.toJson(writer, value_.street)
        writer.name("descnumber")
        stringAdapter.toJson(writer, value_.descnumber)
        writer.name("orientnumber")
        stringAdapter.toJson(writer, value_.orientnumber)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("zip")
        stringAdapter.toJson(writer, value_.zip)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.endObject()
    }
 }
