/*
 * Reads and writes ShowAgreementResponseJson with Moshi, handing the nested object to an
 * AgreementJson adapter obtained from the given Moshi. fromJson keeps only the agreement key and
 * skips all others. It fails on an explicit null or when the key never appears.
 */
package com.mitanix.feature_auth.data.json.response

import com.mitanix.feature_auth.data.json.entity.AgreementJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShowAgreementResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ShowAgreementResponseJson>() {
    /**
     * With a single key, selectName yields 0 for agreement and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agreement")

    private val agreementJsonAdapter: JsonAdapter<AgreementJson> = moshi.adapter<AgreementJson>(
            AgreementJson::class.java, emptySet(), "agreement")

    override fun toJson(writer: JsonWriter, value: ShowAgreementResponseJson?) {
        // A null top-level value is refused here; a nullSafe() wrapper has to handle null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agreement")
        agreementJsonAdapter.toJson(writer, value.agreement)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ShowAgreementResponseJson {
        var agreement: AgreementJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> agreement = agreementJsonAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("agreement", "agreement", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {} reaches this point with agreement still null and throws
        // missingProperty.
        return ShowAgreementResponseJson(
            agreement = agreement ?: throw Util.missingProperty("agreement", "agreement", reader)
        )
    }

    /**
     * 47 is only the builder's starting capacity; the text is
     * GeneratedJsonAdapter(ShowAgreementResponseJson).
     */
    override fun toString(): String {
        return StringBuilder(47).append("GeneratedJsonAdapter(").append("ShowAgreementResponseJson").append(')')
                .toString()
    }
}
