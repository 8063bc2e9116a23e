/*
 * Maps GetLocationListResponseJson to and from a JSON object with two required keys, "paging" and
 * "locations". Each is delegated to its own Moshi adapter, for PagingJson and for a list of
 * LocationJson. fromJson collects both in any key order and only checks presence after endObject.
 * A JSON null throws as soon as it is read. A missing key throws when the object is built. toJson
 * always writes paging first, then locations.
 */
package com.mitanix.component_access.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.mitanix.baseapp.data.json.entity.LocationJson
import com.mitanix.baseapp.data.json.entity.PagingJson
import com.squareup.moshi.internal.Util

class GetLocationListResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetLocationListResponseJson>() {
    /**
     * selectName gives 0 for "paging" and 1 for "locations"; the keys may arrive in either order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paging", "locations")

    private val pagingAdapter: JsonAdapter<PagingJson> =
        moshi.adapter(PagingJson::class.java, emptySet(), "paging")

    private val locationsAdapter: JsonAdapter<List<LocationJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LocationJson::class.java),
            emptySet(), "locations")

    override fun fromJson(reader: JsonReader): GetLocationListResponseJson {
        var paging: PagingJson? = null
        var locations: List<LocationJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null paging throws at once, even if locations has not been read yet.
                0 -> paging = pagingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paging",
                    "paging", reader)

                // A list with zero elements is accepted; only a null list throws.
                1 -> locations = locationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "locations", "locations", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both keys are absent, paging is checked first, so the error names paging.
        return GetLocationListResponseJson(
            paging = paging ?: throw Util.missingProperty("paging", "paging", reader),
            locations = locations ?: throw Util.missingProperty("locations", "locations",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetLocationListResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Output order is fixed, whatever the order in which the keys were read.
        writer.name("paging")
        pagingAdapter.toJson(writer, value_.paging)
        writer.name("locations")
        locationsAdapter.toJson(writer, value_.locations)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("GetLocationListResponseJson").append(')')
    }
}
