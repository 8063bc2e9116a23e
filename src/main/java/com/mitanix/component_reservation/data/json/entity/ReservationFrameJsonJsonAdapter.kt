/*
 * Reads and writes ReservationFrameJson, whose "from" and "to" must be present and non-null.
 * "status" is optional, and "reservations" is an optional array of ReservationJson. Parsing fills
 * four locals key by key, with nested reservation objects handed to a list adapter built from
 * Moshi. Required fields are checked after endObject. Writing emits all four keys in declaration
 * order.
 */
package com.mitanix.component_reservation.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReservationFrameJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservationFrameJson>() {
    /**
     * The indices 0 to 3 map to "from", "to", "status" and "reservations", matching the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "status",
            "reservations")

    /**
     * This adapter serves the required "from" and "to", and its null results are turned into
     * errors in fromJson. The separate adapter below is used for the nullable "status".
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "from")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "status")

    /**
     * Types.newParameterizedType builds the List<ReservationJson> type, so Moshi can find an
     * adapter for the list's elements. A JSON null leaves reservations null, while [] gives an
     * empty list.
     */
    private val reservationListAdapter: JsonAdapter<List<ReservationJson>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ReservationJson::class.java), emptySet(), "reservations")

    /**
     * The capacity of 42 matches the text length: 21 for the prefix, 20 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ReservationFrameJson").append(')')
    }

    override fun fromJson(reader: JsonReader): ReservationFrameJson {
        var from: String? = null
        var to: String? = null
        var status: String? = null
        var reservations: List<ReservationJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"from":null,"to":"b"} fails here with unexpectedNull for "from"
                // before "to" is read.
                0 ->
                    from = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("from", "from", reader)

                1 ->
                    to = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("to", "to", reader)

                2 -> status = nullableStringAdapter.fromJson(reader)
                3 -> reservations = reservationListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the whole object is caught here. {"from":"a"} passes the loop but
        // throws missingProperty for "to".
        return ReservationFrameJson(
            from = from ?: throw Util.missingProperty("from", "from", reader),
            to = to ?: throw Util.missingProperty("to", "to", reader),
            status = status,
            reservations = reservations,
        )
    }

    override fun toJson(writer: JsonWriter, value: ReservationFrameJson?) {
        writeValue(writer, value)
    }

    fun writeValue(writer: JsonWriter, value_: ReservationFrameJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The fields are written in declaration order, whatever key order the parsed input had.
        writer.beginObject()
        writer.name("from")
        stringAdapter.toJson(writer, value_.from)
        writer.name("to")
        stringAdapter.toJson(writer, value_.to)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("reservations")
        reservationListAdapter.toJson(writer, value_.reservations)
        writer.endObject()
    }
}
