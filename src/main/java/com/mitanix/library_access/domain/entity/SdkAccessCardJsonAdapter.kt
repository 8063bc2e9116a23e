/*
 * Reads and writes SdkAccessCard as a JSON object through Moshi. fromJson matches keys against a
 * fixed name table and decodes each value with a child adapter fetched at construction. It builds
 * the card after endObject, and toJson writes the four names in the same order. cardNumber is the
 * only enforced field, so a null or missing value fails the read.
 */
package com.mitanix.library_access.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime

public class SdkAccessCardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SdkAccessCard>() {
    /**
     * Order here gives the indices selectName returns and must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardNumber",
            "activated", "beginDate", "endDate")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cardNumber")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "activated")

    /**
     * This one adapter decodes and encodes both beginDate and endDate.
     */
    private val dateTimeAdapter: JsonAdapter<DateTime?> =
        moshi.adapter(DateTime::class.java, emptySet(), "beginDate")

    public override fun fromJson(reader: JsonReader): SdkAccessCard {
        var cardNumber: String? = null
        var activated: Boolean? = null
        var beginDate: DateTime? = null
        var endDate: DateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here instead of leaving cardNumber unset.
                0 -> cardNumber = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cardNumber", "cardNumber", reader)
                1 -> activated = booleanAdapter.fromJson(reader)
                2 -> beginDate = dateTimeAdapter.fromJson(reader)
                3 -> endDate = dateTimeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"activated":true} without cardNumber throws a JsonDataException, while
        // {"cardNumber":"7"} gives null activated and null dates.
        return SdkAccessCard(
            cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader),
            activated = activated,
            beginDate = beginDate,
            endDate = endDate,
        )
    }

    /**
     * A null card throws; wrap the adapter with nullSafe to accept one. Null fields follow the
     * writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value: SdkAccessCard?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardNumber")
        stringAdapter.toJson(writer, value.cardNumber)
        writer.name("activated")
        booleanAdapter.toJson(writer, value.activated)
        writer.name("beginDate")
        dateTimeAdapter.toJson(writer, value.beginDate)
        writer.name("endDate")
        dateTimeAdapter.toJson(writer, value.endDate)
        writer.endObject()
    }

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SdkAccessCard").append(')')
    }
}
