/*
 * Converts CreatePollResponseJson to and from a JSON object with one poll key, passing the nested
 * object to the PollJson adapter that Moshi resolves. Reading skips unknown keys and rejects both
 * a null and an absent poll. Writing rejects a null wrapper, so callers that need a JSON null must
 * use nullSafe().
 */
package com.mitanix.component_poll.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.mitanix.component_poll.data.json.entity.PollJson

class CreatePollResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreatePollResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("poll")

    /**
     * Resolved once when this adapter is built and reused for every read and write, so the
     * PollJson adapter lookup is not repeated.
     */
    private val pollAdapter: JsonAdapter<PollJson> = moshi.adapter(com.mitanix.component_poll.data.json.entity.PollJson::class.java,
            emptySet(), "poll")

    override fun toJson(writer: JsonWriter, value_: CreatePollResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("poll")
            pollAdapter.toJson(this, value_.poll)
            endObject()
        }
    }

    override fun fromJson(reader: JsonReader): CreatePollResponseJson {
        reader.run {
            beginObject()
            var poll: PollJson? = null
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // A null poll throws here, while a repeated poll key overwrites the
                        // earlier value; any failure inside the nested poll propagates unchanged.
                        poll = pollAdapter.fromJson(this) ?: throw unexpectedNull("poll", "poll", reader)
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            return CreatePollResponseJson(
                    poll ?: throw missingProperty("poll", "poll", reader)
            )
        }
    }

    /**
     * Capacity 44 is 21 for the prefix, 22 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CreatePollResponseJson").append(')')
    }
}
