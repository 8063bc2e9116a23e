/*
 * Reads and writes ResponseChallengeCodeRequestJson with Moshi. fromJson walks the object's keys
 * and matches each against the option table by index. It keeps each value in a local nullable
 * variable and only builds the data class once the whole object has been read. email and client_id
 * must be present and non-null. code may be missing or null. grant_type falls back to its default
 * only when the key is absent. toJson always writes all four keys in a fixed order.
 */
package com.mitanix.feature_auth.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
public class ResponseChallengeCodeRequestJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResponseChallengeCodeRequestJson>() {
    /**
     * Index order here decides the when branches in fromJson: 0 email, 1 code, 2 client_id, 3
     * grant_type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "code",
            "client_id", "grant_type")

    private val emailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "email")

    /**
     * It is built by the same call as emailAdapter, but the nullable type lets fromJson keep a
     * JSON null as a null code instead of rejecting it.
     */
    private val codeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "code")

    public override fun fromJson(reader: JsonReader): ResponseChallengeCodeRequestJson {
        var email: String? = null
        var code: String? = null
        var client_id: String? = null
        var grant_type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for an unlisted key, which falls into the else branch.
            when (reader.selectName(options)) {
                0 -> email = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)
                1 -> code = codeAdapter.fromJson(reader)
                2 -> client_id = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_id",
                        "client_id", reader)
                // An explicit null grant_type throws here, while a missing key gets the default
                // later. For example, {"email":"a","client_id":"b"} yields grant_type
                // "code_challenge_response".
                3 -> grant_type = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("grant_type",
                        "grant_type", reader)
                else -> {
                    // Both the unknown name and its value are skipped so the reader is positioned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing email or client_id throws here. code stays null when absent.
        return ResponseChallengeCodeRequestJson(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                code = code,
                client_id = client_id ?: throw Util.missingProperty("client_id",
                "client_id", reader),
                grant_type = grant_type ?: "code_challenge_response")
    }

    /**
     * The adapter is not null-safe by itself, so a null value throws rather than writing a JSON
     * null.
     */
    public override fun toJson(writer: JsonWriter, value_: ResponseChallengeCodeRequestJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        emailAdapter.toJson(writer, value_.email)
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.name("client_id")
        emailAdapter.toJson(writer, value_.client_id)
        writer.name("grant_type")
        emailAdapter.toJson(writer, value_.grant_type)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(ResponseChallengeCodeRequestJson)"
}
