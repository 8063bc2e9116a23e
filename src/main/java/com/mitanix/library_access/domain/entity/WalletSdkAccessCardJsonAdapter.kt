/*
 * Reads and writes WalletSdkAccessCard as a JSON object through Moshi. fromJson matches keys
 * against a two-name table, decodes both values with one shared String adapter and builds the card
 * after endObject. toJson writes both names in the same order. Both fields are required, so a null
 * or absent value fails the read.
 */
package com.mitanix.library_access.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WalletSdkAccessCardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WalletSdkAccessCard>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cardInstanceId",
            "deepLinkId")

    /**
     * One adapter decodes and encodes both string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cardInstanceId")

    public override fun fromJson(reader: JsonReader): WalletSdkAccessCard {
        var cardInstanceId: String? = null
        var deepLinkId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field throws at once, before the missing-field check
                // below runs.
                0 -> cardInstanceId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cardInstanceId", "cardInstanceId", reader)
                1 -> deepLinkId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deepLinkId", "deepLinkId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The fields are checked in order, so {} reports cardInstanceId as missing before
        // deepLinkId is examined.
        return WalletSdkAccessCard(
            cardInstanceId = cardInstanceId ?: throw Util.missingProperty("cardInstanceId",
                    "cardInstanceId", reader),
            deepLinkId = deepLinkId ?: throw Util.missingProperty("deepLinkId", "deepLinkId",
                    reader),
        )
    }

    /**
     * A null card throws; wrap the adapter with nullSafe to accept one.
     */
    public override fun toJson(writer: JsonWriter, value: WalletSdkAccessCard?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardInstanceId")
        stringAdapter.toJson(writer, value.cardInstanceId)
        writer.name("deepLinkId")
        stringAdapter.toJson(writer, value.deepLinkId)
        writer.endObject()
    }

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("WalletSdkAccessCard").append(')')
    }
}
