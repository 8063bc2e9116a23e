/*
 * Reads and writes GetMyParkingReservationListResponseJson through the one camelCase key
 * "parkingReservation". Its elements are delegated to the Moshi list adapter for ParkingSpotJson.
 * The property is nullable, so fromJson accepts a JSON null or a missing key without throwing, and
 * both give null. Unknown keys are skipped. toJson writes the key back even when the list is null.
 */
package com.mitanix.component_access.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.mitanix.component_access.data.json.entity.ParkingSpotJson

class GetMyParkingReservationListResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetMyParkingReservationListResponseJson>() {
    /**
     * The key is camelCase, unlike the snake_case keys of the other responses; a
     * "parking_reservation" key would fall to -1 and be skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("parkingReservation")

    private val parkingReservationAdapter: JsonAdapter<List<ParkingSpotJson>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ParkingSpotJson::class.java),
            emptySet(), "parkingReservation")

    override fun fromJson(reader: JsonReader): GetMyParkingReservationListResponseJson {
        var parkingReservation: List<ParkingSpotJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is stored as is; there is no unexpectedNull check here.
                0 -> parkingReservation = parkingReservationAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key reaches here as null and is not treated as an error.
        return GetMyParkingReservationListResponseJson(
            parkingReservation = parkingReservation,
        )
    }

    /**
     * A null value_ throws; a non-null value_ with a null list still writes the key.
     */
    override fun toJson(writer: JsonWriter,
            value_: GetMyParkingReservationListResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parkingReservation")
        parkingReservationAdapter.toJson(writer, value_.parkingReservation)
        writer.endObject()
    }

    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("GetMyParkingReservationListResponseJson").append(
            ')')
    }
}
