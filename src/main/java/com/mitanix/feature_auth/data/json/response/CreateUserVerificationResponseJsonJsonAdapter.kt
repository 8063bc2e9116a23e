/*
 * Reads and writes CreateUserVerificationResponseJson with Moshi. fromJson needs the status key to
 * be present and non-null. If it is absent, fromJson throws a missing-property error. If it is a
 * JSON null, it throws an unexpected-null error. Other keys are skipped. Decoding the status value
 * itself is delegated to whatever adapter Moshi provides for InviteStatus. toJson writes an object
 * with just the status key.
 */
package com.mitanix.feature_auth.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.invite.status.InviteStatus

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
public class CreateUserVerificationResponseJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateUserVerificationResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    /**
     * The adapter comes from the Moshi instance, so any adapter registered there for InviteStatus
     * is used for both reading and writing.
     */
    private val statusAdapter: JsonAdapter<InviteStatus> =
            moshi.adapter(InviteStatus::class.java, emptySet(),
            "status")

    public override fun fromJson(reader: JsonReader): CreateUserVerificationResponseJson {
        var status: InviteStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null status is rejected at once rather than being kept until the object
                // is complete.
                0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This throws if no status key appeared anywhere in the object.
        return CreateUserVerificationResponseJson(
                status = status ?: throw Util.missingProperty("status", "status", reader))
    }

    /**
     * A null value throws rather than being written, unless the adapter is wrapped with
     * nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: CreateUserVerificationResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    public override fun toString(): String =
            "GeneratedJsonAdapter(CreateUserVerificationResponseJson)"
}
