/*
 * Converts ReservationJson to and from a JSON object with eight keys, handing each value to a
 * Moshi adapter for its type. fromJson gathers keys in any order into nullable locals and skips
 * unknown keys. After the closing brace it requires that date_from, id, reservations_frames and
 * date_to were present and non-null. The other four keys may be missing or null. toJson goes
 * through writeValue, which calls name for all eight keys in the declared order, even when the
 * value is null.
 */
package com.mitanix.component_reservation.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ReservationJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservationJson>() {
    /**
     * The positions here are the branch numbers in fromJson, running from date_from at 0 to fields
     * at 7; for example, "user" selects 6.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("date_from", "id", "reservations_frames", "reservations_product",
        "date_to", "company", "user", "fields")

    /**
     * Used for both date_from and date_to, although the lookup names only date_from.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "date_from")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "id")

    private val framesAdapter: JsonAdapter<List<ReservationFrameJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ReservationFrameJson::class.java),
        emptySet(), "reservations_frames")

    private val productAdapter: JsonAdapter<ReservationProductJson> =
        moshi.adapter(ReservationProductJson::class.java, emptySet(), "reservations_product")

    /**
     * One adapter serves both company and user, since they share the
     * ReservationFrameCompanyOrUserJson type.
     */
    private val companyOrUserAdapter: JsonAdapter<ReservationFrameCompanyOrUserJson> =
        moshi.adapter(ReservationFrameCompanyOrUserJson::class.java, emptySet(), "company")

    private val fieldsAdapter: JsonAdapter<List<ReservationAddOnFieldJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ReservationAddOnFieldJson::class.java), emptySet(), "fields")

    public override fun toJson(writer: JsonWriter, value: ReservationJson?): Unit {
        writeValue(writer, value)
    }

    public override fun fromJson(reader: JsonReader): ReservationJson {
        var date_from: String? = null
        var id: Long? = null
        var reservations_frames: List<ReservationFrameJson>? = null
        var reservations_product: ReservationProductJson? = null
        var date_to: String? = null
        var company: ReservationFrameCompanyOrUserJson? = null
        var user: ReservationFrameCompanyOrUserJson? = null
        var fields: List<ReservationAddOnFieldJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required string that arrives as explicit null throws unexpectedNull here,
                // instead of waiting for the end-of-object check.
                0 -> date_from = stringAdapter.fromJson(reader) ?: throw unexpectedNull("date_from",
                    "date_from", reader)
                1 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                2 -> reservations_frames = framesAdapter.fromJson(reader) ?:
                        throw unexpectedNull("reservations_frames", "reservations_frames", reader)
                // Optional fields accept null or absence and stay null; a duplicate key overwrites
                // the earlier value.
                3 -> reservations_product = productAdapter.fromJson(reader)
                4 -> date_to = stringAdapter.fromJson(reader) ?: throw unexpectedNull("date_to",
                    "date_to", reader)
                5 -> company = companyOrUserAdapter.fromJson(reader)
                6 -> user = companyOrUserAdapter.fromJson(reader)
                7 -> fields = fieldsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required checks run only after endObject. Input like {"id":1} therefore fails on
        // date_from, the first missing field in constructor argument order.
        reader.endObject()
        return ReservationJson(
            date_from = date_from ?: throw missingProperty("date_from", "date_from", reader),
            id = id ?: throw missingProperty("id", "id", reader),
            reservations_frames = reservations_frames ?:
                    throw missingProperty("reservations_frames", "reservations_frames", reader),
            reservations_product = reservations_product,
            date_to = date_to ?: throw missingProperty("date_to", "date_to", reader),
            company = company,
            user = user,
            fields = fields)
    }


    public fun writeValue(writer: JsonWriter, value: ReservationJson?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in constructor order, not the order they were read, so a round trip can
        // reorder keys and drops any unknown ones.
        writer.beginObject()
        writer.name("date_from")
        stringAdapter.toJson(writer, value.date_from)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("reservations_frames")
        framesAdapter.toJson(writer, value.reservations_frames)
        writer.name("reservations_product")
        productAdapter.toJson(writer, value.reservations_product)
        writer.name("date_to")
        stringAdapter.toJson(writer, value.date_to)
        writer.name("company")
        companyOrUserAdapter.toJson(writer, value.company)
        writer.name("user")
        companyOrUserAdapter.toJson(writer, value.user)
        writer.name("fields")
        fieldsAdapter.toJson(writer, value.fields)
        writer.endObject()
    }

    /**
     * 37 is 21 + 15 + 1, the lengths of the three appended pieces.
     */
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("ReservationJson").append(')')
        }
}
