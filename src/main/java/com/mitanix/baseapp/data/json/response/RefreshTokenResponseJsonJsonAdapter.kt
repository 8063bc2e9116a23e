/*
 * Converts between RefreshTokenResponseJson and a JSON object whose access_token, expires and
 * refresh_token keys all hold strings. fromJson matches each name against the three options, reads
 * every value through one shared String adapter and skips unknown keys; after the object closes,
 * all three must have been seen. toJson writes the keys back in that fixed order.
 */
package com.mitanix.baseapp.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RefreshTokenResponseJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<RefreshTokenResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "expires",
        "refresh_token")

    /**
     * The one String adapter is reused for all three fields; the access_token name passed here is
     * only the label given to Moshi for this lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "access_token")

    override fun fromJson(reader: JsonReader): RefreshTokenResponseJson {
        var access_token: String? = null
        var expires: String? = null
        var refresh_token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0, 1 or 2 by position in options, or -1 for a name not listed.
            when (reader.selectName(options)) {
                0 -> access_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("access_token",
                    "access_token", reader)
                1 -> expires = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expires", "expires", reader)
                2 -> refresh_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refresh_token",
                    "refresh_token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The fields are checked in order, so a body holding only access_token and expires gets
        // through the first two checks and throws missingProperty for refresh_token.
        return RefreshTokenResponseJson(
            access_token = access_token ?: throw Util.missingProperty("access_token", "access_token", reader),
            expires = expires ?: throw Util.missingProperty("expires", "expires", reader),
            refresh_token = refresh_token ?: throw Util.missingProperty("refresh_token", "refresh_token",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RefreshTokenResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.access_token)
        writer.name("expires")
        stringAdapter.toJson(writer, value_.expires)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refresh_token)
        writer.endObject()
    }

    /**
     * 46 = 21 for the prefix + 24 for RefreshTokenResponseJson + 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("RefreshTokenResponseJson").append(')')
    }
}
