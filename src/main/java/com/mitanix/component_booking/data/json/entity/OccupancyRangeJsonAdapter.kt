/*
 * Converts OccupancyRange to and from a JSON object whose keys from and to map to the _from and
 * _to properties. The from key is required: fromJson throws if it is null or missing. The to key
 * may be absent or null. toJson writes only the two strings, so fromDate and toDate are rebuilt
 * from them on the next read.
 */
package com.mitanix.component_booking.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OccupancyRangeJsonAdapter(moshi: Moshi) : JsonAdapter<OccupancyRange>() {

    private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

    private val fromAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
        "_from")

    private val toAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(),
        "_to")

    override fun fromJson(reader: JsonReader): OccupancyRange {
        var _from: String? = null
        var _to: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // 0 is from and 1 is to, following the order in options; -1 marks an unlisted key,
            // whose name and value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                /* Unknown name, skip it. */
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for from fails here as unexpectedNull, before the rest of the object
                // is read.
                0 -> _from = fromAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("_from", "from", reader)
                1 -> _to = toAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // If the from key never appeared, _from is still null and this fails as missingProperty;
        // otherwise the property initializers parse the dates.
        return OccupancyRange(
            _from = _from ?: throw Util.missingProperty("_from", "from", reader),
            _to = _to
        )
    }

    override fun toJson(writer: JsonWriter, value_: OccupancyRange?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        fromAdapter.toJson(writer, value_._from)
        writer.name("to")
        toAdapter.toJson(writer, value_._to)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("OccupancyRange").append(')')
    }
}
