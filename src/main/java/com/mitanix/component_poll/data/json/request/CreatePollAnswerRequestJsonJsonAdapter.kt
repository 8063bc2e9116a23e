/*
 * Converts CreatePollAnswerRequestJson to and from a JSON object whose single key answers_id holds
 * an array of longs. Unknown keys are skipped on read. Both a missing key and an explicit null
 * throw, so every object this adapter builds has a list, possibly empty.
 */
package com.mitanix.component_poll.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CreatePollAnswerRequestJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreatePollAnswerRequestJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("answers_id")

    /**
     * The element type is boxed Long because a List cannot hold primitives; Moshi's Long adapter
     * reads and writes each element.
     */
    private val answersIdAdapter: JsonAdapter<List<Long>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "answers_id")

    override fun toJson(writer: JsonWriter, value_: CreatePollAnswerRequestJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("answers_id")
            answersIdAdapter.toJson(this, value_.answers_id)
            endObject()
        }
    }

    override fun fromJson(reader: JsonReader): CreatePollAnswerRequestJson {
        reader.run {
            beginObject()
            var answers_id: List<Long>? = null
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // A repeated answers_id key overwrites the earlier list, so the last one
                        // wins; null fails here with unexpectedNull rather than at construction.
                        answers_id = answersIdAdapter.fromJson(this) ?: throw unexpectedNull("answers_id",
                                "answers_id", reader)
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            return CreatePollAnswerRequestJson(
                    answers_id ?: throw missingProperty("answers_id", "answers_id", reader)
            )
        }
    }

    /**
     * Capacity 49 is 21 for the prefix, 27 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("CreatePollAnswerRequestJson").append(')')
    }
}
