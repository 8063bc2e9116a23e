/*
 * Converts GetPollsResponseJson to and from a JSON object whose polls key holds an array of poll
 * objects. Each element goes through the PollJson adapter by way of a parameterised List adapter.
 * Unknown keys are skipped, and a null or absent polls throws, so a response with no polls must
 * carry an empty array.
 */
package com.mitanix.component_poll.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.mitanix.component_poll.data.json.entity.PollJson

class GetPollsResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetPollsResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("polls")

    /**
     * Because each element is read through this one list adapter, a failure in any single poll
     * propagates out and fails the whole response.
     */
    private val pollsAdapter: JsonAdapter<List<PollJson>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, com.mitanix.component_poll.data.json.entity.PollJson::class.java),
            emptySet(), "polls")

    override fun toJson(writer: JsonWriter, value_: GetPollsResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("polls")
            pollsAdapter.toJson(this, value_.polls)
            endObject()
        }
    }

    override fun fromJson(reader: JsonReader): GetPollsResponseJson {
        reader.run {
            beginObject()
            var polls: List<PollJson>? = null
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // Null throws here, and a repeated polls key keeps only the last array.
                        polls = pollsAdapter.fromJson(this) ?: throw unexpectedNull("polls", "polls",
                                reader)
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            return GetPollsResponseJson(
                    polls ?: throw missingProperty("polls", "polls", reader)
            )
        }
    }

    /**
     * Capacity 42 is 21 for the prefix, 20 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GetPollsResponseJson").append(')')
    }
}
