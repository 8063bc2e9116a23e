/*
 * Converts between a JSON object and ParkingReservationJson one key at a time, using field
 * adapters obtained once from the Moshi instance when the adapter is constructed. Reading matches
 * each key against the options table and stores each value in a local variable. The data class is
 * built only after the whole object has been consumed, so a missing required key is reported at
 * the end and not when its absence could first be noticed. Writing emits all seventeen keys in a
 * fixed order. The adapter's fields are all vals set at construction, so no state carries over
 * from one call to the next.
 */
package com.mitanix.component_access.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ParkingReservationJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ParkingReservationJson>() {
    /**
     * Key order here fixes the index that selectName returns, from 0 for uuid to 16 for
     * visitor_uuid, and the when in fromJson relies on those numbers, so inserting or reordering a
     * name means renumbering its branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid",
            "arrival_uuid", "company_uuid", "deleted_at", "employee_uuid", "end", "guest_state",
            "is_visitor", "license_plate", "reservation_id", "reservation_type", "spot",
            "spot_number", "spot_uuid", "start", "user_uuid", "visitor_uuid")

    /**
     * This adapter is shared by all eleven required string fields, and any null it returns is
     * turned into an error at each call site.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "uuid")

    /**
     * Used for deleted_at and visitor_uuid, whose type is Any?, so any JSON value, including null,
     * is accepted and passed on without a fixed type.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
            "deleted_at")

    /**
     * Used for end and user_uuid, the two string fields that are allowed to be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "end")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "is_visitor")

    /**
     * The nested spot object is handed to whatever adapter Moshi supplies for ParkingSpotJson.
     */
    private val parkingSpotJsonAdapter: JsonAdapter<ParkingSpotJson> =
            moshi.adapter(ParkingSpotJson::class.java, emptySet(), "spot")

    override fun fromJson(reader: JsonReader): ParkingReservationJson {
        // Every local starts as null, even for required fields, so a null left after the loop
        // means the key never appeared; a key that appears twice keeps its last value because each
        // match simply reassigns.
        var uuid: String? = null
        var arrival_uuid: String? = null
        var company_uuid: String? = null
        var deleted_at: Any? = null
        var employee_uuid: String? = null
        var end: String? = null
        var guest_state: String? = null
        var is_visitor: Boolean? = null
        var license_plate: String? = null
        var reservation_id: String? = null
        var reservation_type: String? = null
        var spot: ParkingSpotJson? = null
        var spot_number: String? = null
        var spot_uuid: String? = null
        var start: String? = null
        var user_uuid: String? = null
        var visitor_uuid: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key with options and returns its index, or -1 when the
            // key is not in the table.
            when (reader.selectName(options)) {
                // A required field given an explicit JSON null fails here, at the offending value,
                // and not later as a missing property.
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("uuid", "uuid",
                        reader)
                1 -> arrival_uuid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("arrival_uuid",
                        "arrival_uuid", reader)
                2 -> company_uuid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("company_uuid",
                        "company_uuid", reader)
                // Nullable fields take the adapter's result as it is, so an explicit null and an
                // absent key both leave null and cannot be told apart afterwards.
                3 -> deleted_at = nullableAnyAdapter.fromJson(reader)
                4 -> employee_uuid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("employee_uuid",
                        "employee_uuid", reader)
                5 -> end = nullableStringAdapter.fromJson(reader)
                6 -> guest_state = stringAdapter.fromJson(reader) ?: throw unexpectedNull("guest_state",
                        "guest_state", reader)
                7 -> is_visitor = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("is_visitor",
                        "is_visitor", reader)
                8 -> license_plate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("license_plate",
                        "license_plate", reader)
                9 -> reservation_id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("reservation_id",
                        "reservation_id", reader)
                10 -> reservation_type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("reservation_type",
                        "reservation_type", reader)
                11 -> spot = parkingSpotJsonAdapter.fromJson(reader) ?: throw unexpectedNull("spot",
                        "spot", reader)
                12 -> spot_number = stringAdapter.fromJson(reader) ?: throw unexpectedNull("spot_number",
                        "spot_number", reader)
                13 -> spot_uuid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("spot_uuid",
                        "spot_uuid", reader)
                14 -> start = stringAdapter.fromJson(reader) ?: throw unexpectedNull("start", "start",
                        reader)
                15 -> user_uuid = nullableStringAdapter.fromJson(reader)
                16 -> visitor_uuid = nullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has to come first because selectName does not consume an unmatched
                    // name; skipValue then discards the value, nested or not, so extra keys in the
                    // input never cause an error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in constructor argument order, so when several are missing
        // only the first in this list is named in the exception; for example, an object lacking
        // both start and spot reports spot.
        return ParkingReservationJson(
            uuid = uuid ?: throw missingProperty("uuid", "uuid", reader),
            arrival_uuid = arrival_uuid ?: throw missingProperty("arrival_uuid", "arrival_uuid", reader),
            company_uuid = company_uuid ?: throw missingProperty("company_uuid", "company_uuid", reader),
            deleted_at = deleted_at,
            employee_uuid = employee_uuid ?: throw missingProperty("employee_uuid", "employee_uuid", reader),
            end = end,
            guest_state = guest_state ?: throw missingProperty("guest_state", "guest_state", reader),
            is_visitor = is_visitor ?: throw missingProperty("is_visitor", "is_visitor", reader),
            license_plate = license_plate ?: throw missingProperty("license_plate", "license_plate", reader),
            reservation_id = reservation_id ?: throw missingProperty("reservation_id", "reservation_id", reader),
            reservation_type = reservation_type ?: throw missingProperty("reservation_type", "reservation_type", reader),
            spot = spot ?: throw missingProperty("spot", "spot", reader),
            spot_number = spot_number ?: throw missingProperty("spot_number", "spot_number", reader),
            spot_uuid = spot_uuid ?: throw missingProperty("spot_uuid", "spot_uuid", reader),
            start = start ?: throw missingProperty("start", "start", reader),
            user_uuid = user_uuid,
            visitor_uuid = visitor_uuid
        )
    }

    /**
     * Writes the same seventeen keys that fromJson recognises, in the order of options, including
     * the four nullable ones.
     */
    override fun toJson(writer: JsonWriter, value_: ParkingReservationJson?) {
        if (value_ == null) {
            // This adapter never writes a bare JSON null for the reservation itself, which leaves
            // that case to a nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("arrival_uuid")
        stringAdapter.toJson(writer, value_.arrival_uuid)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value_.company_uuid)
        writer.name("deleted_at")
        nullableAnyAdapter.toJson(writer, value_.deleted_at)
        writer.name("employee_uuid")
        stringAdapter.toJson(writer, value_.employee_uuid)
        writer.name("end")
        nullableStringAdapter.toJson(writer, value_.end)
        writer.name("guest_state")
        stringAdapter.toJson(writer, value_.guest_state)
        writer.name("is_visitor")
        booleanAdapter.toJson(writer, value_.is_visitor)
        writer.name("license_plate")
        stringAdapter.toJson(writer, value_.license_plate)
        writer.name("reservation_id")
        stringAdapter.toJson(writer, value_.reservation_id)
        writer.name("reservation_type")
        stringAdapter.toJson(writer, value_.reservation_type)
        writer.name("spot")
        // spot is written as a nested object by the ParkingSpotJson adapter, in the same way that
        // fromJson reads it.
        parkingSpotJsonAdapter.toJson(writer, value_.spot)
        writer.name("spot_number")
        stringAdapter.toJson(writer, value_.spot_number)
        writer.name("spot_uuid")
        stringAdapter.toJson(writer, value_.spot_uuid)
        writer.name("start")
        stringAdapter.toJson(writer, value_.start)
        writer.name("user_uuid")
        nullableStringAdapter.toJson(writer, value_.user_uuid)
        writer.name("visitor_uuid")
        nullableAnyAdapter.toJson(writer, value_.visitor_uuid)
        writer.endObject()
    }

    /**
     * The capacity 44 is exactly the length of the built text: 21 characters for the prefix with
     * its opening parenthesis, 22 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ParkingReservationJson").append(')')
    }
}
