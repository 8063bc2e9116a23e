/*
 * Reads and writes AccessCard as a JSON object through Moshi. fromJson matches each key against a
 * fixed name table and decodes its value with a child adapter fetched from Moshi at construction.
 * It keeps the results in locals and builds the card only after endObject. toJson emits the same
 * five names in the same order.
 */
package com.mitanix.library_access.domain.entity

import access.card.state.CardState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime

public class AccessCardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccessCard>() {
    /**
     * Position in this table is the index selectName returns, so the order must match the branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("virtualCardNumber",
            "isCardActive", "cardState", "userId", "createdAt")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "virtualCardNumber")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isCardActive")

    private val cardStateAdapter: JsonAdapter<CardState?> =
        moshi.adapter(CardState::class.java, emptySet(), "cardState")

    /**
     * javaObjectType selects the boxed Long adapter, letting a JSON null become a null userId.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "userId")

    private val dateTimeAdapter: JsonAdapter<DateTime?> =
        moshi.adapter(DateTime::class.java, emptySet(), "createdAt")

    public override fun fromJson(reader: JsonReader): AccessCard {
        var virtualCardNumber: String? = null
        var isCardActive: Boolean? = null
        var cardState: CardState? = null
        var userId: Long? = null
        var createdAt: DateTime? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so {"userId":1,"userId":2} yields userId 2.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> virtualCardNumber = stringAdapter.fromJson(reader)
                1 -> isCardActive = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isCardActive", "isCardActive", reader)
                2 -> cardState = cardStateAdapter.fromJson(reader)
                3 -> userId = longAdapter.fromJson(reader)
                4 -> createdAt = dateTimeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unmatched key and skipValue drops its whole value, nested
                    // objects included, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only isCardActive is required here: if it is absent, a JsonDataException naming it is
        // thrown, while {"isCardActive":false} alone gives a card whose other four fields are
        // null.
        return AccessCard(
            virtualCardNumber = virtualCardNumber,
            isCardActive = isCardActive ?: throw Util.missingProperty("isCardActive",
                    "isCardActive", reader),
            cardState = cardState,
            userId = userId,
            createdAt = createdAt,
        )
    }

    /**
     * A null card throws; wrap the adapter with nullSafe to allow one. Whether null fields are
     * written depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value: AccessCard?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("virtualCardNumber")
        stringAdapter.toJson(writer, value.virtualCardNumber)
        writer.name("isCardActive")
        booleanAdapter.toJson(writer, value.isCardActive)
        writer.name("cardState")
        cardStateAdapter.toJson(writer, value.cardState)
        writer.name("userId")
        longAdapter.toJson(writer, value.userId)
        writer.name("createdAt")
        dateTimeAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }

    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("AccessCard").append(')')
    }
}
