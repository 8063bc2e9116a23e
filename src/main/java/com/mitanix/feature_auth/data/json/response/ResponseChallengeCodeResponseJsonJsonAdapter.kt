/*
 * Converts ResponseChallengeCodeResponseJson to and from JSON with Moshi, using one String adapter
 * for all three string properties and a UserJson adapter for user. Every property is required.
 * fromJson rejects an explicit JSON null as soon as it reads it, and reports a missing key only
 * after the whole object is consumed. Because no property has a default, it always calls the
 * constructor directly.
 */
package com.mitanix.feature_auth.data.json.response

import com.mitanix.baseapp.data.json.entity.UserJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResponseChallengeCodeResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseChallengeCodeResponseJson>() {
    /**
     * Indexes 0 to 3 follow this key order and must stay aligned with the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "expires",
            "refresh_token", "user")

    /**
     * A non-null String adapter; the checks in fromJson turn a JSON null into an unexpectedNull
     * error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "access_token")

    private val userJsonAdapter: JsonAdapter<UserJson> = moshi.adapter<UserJson>(UserJson::class.java,
            emptySet(), "user")

    override fun toJson(writer: JsonWriter, value: ResponseChallengeCodeResponseJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.access_token)
        writer.name("expires")
        stringAdapter.toJson(writer, value.expires)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refresh_token)
        writer.name("user")
        userJsonAdapter.toJson(writer, value.user)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ResponseChallengeCodeResponseJson {
        var access_token: String? = null
        var expires: String? = null
        var refresh_token: String? = null
        var user: UserJson? = null
        reader.beginObject()
        // Keys may arrive in any order. A repeated key overwrites the earlier value, and unknown
        // keys are skipped.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> access_token = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("access_token", "access_token", reader)
                1 -> expires = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("expires", "expires", reader)
                2 -> refresh_token = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("refresh_token", "refresh_token", reader)
                3 -> user = userJsonAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("user", "user", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis throws missingProperty for the first absent key in parameter order. For
        // example, if both expires and user are missing, the error names expires.
        return ResponseChallengeCodeResponseJson(
            access_token = access_token ?: throw Util.missingProperty("access_token",
                    "access_token", reader),
            expires = expires ?: throw Util.missingProperty("expires", "expires", reader),
            refresh_token = refresh_token ?: throw Util.missingProperty("refresh_token", "refresh_token", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    /**
     * 55 is only the builder's starting capacity; the text is
     * GeneratedJsonAdapter(ResponseChallengeCodeResponseJson).
     */
    override fun toString(): String {
        return StringBuilder(55).append("GeneratedJsonAdapter(").append("ResponseChallengeCodeResponseJson")
                .append(')').toString()
    }
}
