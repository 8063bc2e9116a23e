/*
 * Converts EditForumMarketResponseJson to and from a JSON object with one required "forum_market"
 * key, delegating the nested object to a MarketJson adapter from Moshi. fromJson reads keys until
 * the object ends, keeps the matching value, skips unknown ones, and checks presence afterwards.
 * toJson writes the single key.
 */
package com.mitanix.component_forum.data.json.response

import com.mitanix.component_forum.data.json.entity.MarketJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditForumMarketResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditForumMarketResponseJson>() {
    /**
     * Index 0 of these options is "forum_market". Any name not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("forum_market")

    private val marketAdapter: JsonAdapter<MarketJson> =
            moshi.adapter(MarketJson::class.java, emptySet(), "forum_market")

    override fun fromJson(reader: JsonReader): EditForumMarketResponseJson {
        var forum_market: MarketJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails immediately. A repeated key overwrites the value already read.
                0 -> forum_market = marketAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("forum_market", "forum_market", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader positioned at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The presence check runs only here, so {"x":1} throws missingProperty only after the
        // whole object has been read.
        return EditForumMarketResponseJson(
                forum_market = forum_market ?: throw Util.missingProperty("forum_market",
                        "forum_market", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EditForumMarketResponseJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("forum_market")
        marketAdapter.toJson(writer, value.forum_market)
        writer.endObject()
    }

    /**
     * 49 = 21 for "GeneratedJsonAdapter(" + 27 for "EditForumMarketResponseJson" + 1 for ')'.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("EditForumMarketResponseJson").append(')')
    }
}
