/*
 * Reads and writes CardDataJson with Moshi's streaming API. fromJson resolves each key by its
 * index in options and hands the value to one of five delegate adapters. stringAdapter serves the
 * nullable text fields. cardNumberAdapter serves card_number and id, which throw when null or
 * absent. device, facility_code and state use adapters looked up by type from the same Moshi
 * instance. toJson writes all twelve keys in options order.
 */
package com.mitanix.library_access.data.json.response

import access.card.state.CardState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardDataJsonJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CardDataJson>() {
    /**
     * Position in this list is the index matched in fromJson, for example "id" is 7 and "state" is
     * 8; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("badge_id", "card_number", "created_at", "destination_id", "device", "external_id", "facility_code", "id", "state", "type", "updated_at", "user_id")

    /**
     * The single name passed here does not limit its use: this adapter is reused for every
     * nullable String field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "badgeId")

    /**
     * This is the same String type as stringAdapter; the non-null rule for card_number and id is
     * enforced by the checks in fromJson, not by this adapter.
     */
    private val cardNumberAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "cardNumber")

    private val deviceAdapter: JsonAdapter<DeviceJson?> = moshi.adapter<DeviceJson?>(DeviceJson::class.java,
            emptySet(), "device")

    /**
     * Declared as Any, so values come back in Moshi's generic form: String, Double, Boolean, List
     * or Map.
     */
    private val facilityCodeAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java,
            emptySet(), "facilityCode")

    private val stateAdapter: JsonAdapter<CardState?> = moshi.adapter<CardState?>(CardState::class.java,
            emptySet(), "state")

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("CardDataJson").append(')')
        }

    override fun fromJson(reader: JsonReader): CardDataJson {
        // Every local starts null so that, after the loop, a null required value means its key
        // never appeared.
        var badgeId: String? = null
        var cardNumber: String? = null
        var createdAt: String? = null
        var destinationId: String? = null
        var device: DeviceJson? = null
        var externalId: String? = null
        var facilityCode: Any? = null
        var id: String? = null
        var state: CardState? = null
        var type: String? = null
        var updatedAt: String? = null
        var userId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> badgeId = stringAdapter.fromJson(reader)
                // An explicit JSON null for card_number fails at once with a JsonDataException
                // that names both the property and the JSON key.
                1 -> cardNumber = cardNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNumber",
                        "card_number", reader)
                2 -> createdAt = stringAdapter.fromJson(reader)
                3 -> destinationId = stringAdapter.fromJson(reader)
                4 -> device = deviceAdapter.fromJson(reader)
                5 -> externalId = stringAdapter.fromJson(reader)
                6 -> facilityCode = facilityCodeAdapter.fromJson(reader)
                // id reuses cardNumberAdapter because it is also a required String; the null check
                // works the same way as for card_number.
                7 -> id = cardNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                8 -> state = stateAdapter.fromJson(reader)
                9 -> type = stringAdapter.fromJson(reader)
                10 -> updatedAt = stringAdapter.fromJson(reader)
                11 -> userId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in argument order: for {"type":"x"}, card_number is reported
        // missing before id is ever checked; other absent keys simply stay null.
        return CardDataJson(
                badgeId = badgeId,
                cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "card_number",
                        reader),
                createdAt = createdAt,
                destinationId = destinationId,
                device = device,
                externalId = externalId,
                facilityCode = facilityCode,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                state = state,
                type = type,
                updatedAt = updatedAt,
                userId = userId
        )
    }

    /**
     * Nullable fields are written through writer.name followed by a null value, so whether those
     * keys appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CardDataJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("badge_id")
        stringAdapter.toJson(writer, value_.badgeId)
        writer.name("card_number")
        cardNumberAdapter.toJson(writer, value_.cardNumber)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("destination_id")
        stringAdapter.toJson(writer, value_.destinationId)
        writer.name("device")
        deviceAdapter.toJson(writer, value_.device)
        writer.name("external_id")
        stringAdapter.toJson(writer, value_.externalId)
        writer.name("facility_code")
        facilityCodeAdapter.toJson(writer, value_.facilityCode)
        writer.name("id")
        cardNumberAdapter.toJson(writer, value_.id)
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}
