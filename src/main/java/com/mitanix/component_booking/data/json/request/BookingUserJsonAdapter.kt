/*
 * Reads and writes a BookingUser as a JSON object with a required string id and a required boolean
 * is_owner. Neither property has a default, so fromJson needs no mask and no reflected
 * constructor: it collects both values while scanning the object and calls the constructor
 * directly. A key that holds JSON null and a key that never appears each fail with their own
 * exception.
 */
package com.mitanix.component_booking.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class BookingUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingUser>() {
    /**
     * Index 0 is id and index 1 is is_owner, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "is_owner")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isOwner")

    override fun fromJson(reader: JsonReader): BookingUser {
        var id: String? = null
        var isOwner: Boolean? = null

        return run loop@{
                reader.run {
                beginObject()
                while (hasNext()) {
                    when (
                        selectName(
                            options
                        )
                    ) {
                        // An explicit null is rejected at once with unexpectedNull, which names
                        // both the Kotlin property and the JSON key.
                        0 -> id = stringAdapter.fromJson(this)
                            ?: throw unexpectedNull(
                                "id", "id", this
                            )

                        1 -> isOwner = booleanAdapter.fromJson(this)
                            ?: throw unexpectedNull(
                                "isOwner", "is_owner", this
                            )

                        -1 -> {
                            // Unknown name, skip it.
                            skipName()
                            skipValue()
                        }
                    }
                }
                endObject()
                // A key that was absent leaves its local null, so missingProperty is thrown here
                // instead of building a partial user.
                return@loop BookingUser(
                    id = id ?: throw missingProperty("id", "id", this),
                    isOwner = isOwner ?: throw missingProperty("isOwner", "is_owner", this)
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: BookingUser?) {
        // Only a non-null user can be written; callers that may pass null need the nullSafe
        // wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("id")
            stringAdapter.toJson(this, value.id)
            name("is_owner")
            booleanAdapter.toJson(this, value.isOwner)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "BookingUser" + ")"
}
