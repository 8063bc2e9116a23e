/*
 * Reads and writes GetLocationsResponseJson with Moshi. fromJson walks the object once, keeps the
 * value of "locations", skips every other key and then builds the object. toJson writes that
 * single key back. Each list element is handled by whatever adapter the given Moshi instance
 * supplies for LocationJson.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Adapter for GetLocationsResponseJson; "locations" is required and non-null. */
class GetLocationsResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetLocationsResponseJson>() {
    /**
     * Pre-encodes the key so that selectName returns 0 for "locations" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("locations")

    private val listOfLocationJsonAdapter: JsonAdapter<List<LocationJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LocationJson::class.java),
            emptySet(), "locations")

    override fun toString(): String = "GeneratedJsonAdapter(GetLocationsResponseJson)"

    override fun fromJson(reader: JsonReader): GetLocationsResponseJson {
        // Stays null until the key is read, which is how a missing key is told apart from one that
        // is present.
        var locations: List<LocationJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull. A missing key is caught
                // only after the loop, by missingProperty. If the key appears twice, the last
                // value wins.
                0 -> locations = listOfLocationJsonAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("locations", "locations", reader)
                -1 -> {
                    // Both calls are needed: skipName moves past the unknown name and skipValue
                    // moves past its value, whether that value is a plain value, an array or an
                    // object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetLocationsResponseJson(
            locations = locations ?: throw Util.missingProperty("locations", "locations", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetLocationsResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locations")
        listOfLocationJsonAdapter.toJson(writer, value_.locations)
        writer.endObject()
    }
}
