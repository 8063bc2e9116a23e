/*
 * Reads and writes the audience request, whose single key audiences is optional. fromJson records
 * in mask0 whether the key appeared. It then calls the primary constructor, or, when the key was
 * absent, calls Kotlin's defaults constructor by reflection so that the declared default applies.
 * That constructor is looked up once and kept in constructorRef.
 */
package com.mitanix.feature_report.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class SendAudienceRequestJsonJsonAdapter(moshi: Moshi) :
        JsonAdapter<SendAudienceRequestJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "audiences")

    private val listAdapter: JsonAdapter<List<Audience>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, Audience::class.java), emptySet(), "audiences")

    override fun fromJson(reader: JsonReader): SendAudienceRequestJson {
        // All bits start set, and each key that is read clears its bit, so a set bit means the
        // parameter should use its default.
        var mask0 = -1
        var audiences: List<Audience>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    audiences = listAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so audiences was present (even as null) and no
        // default is needed.
        return if (mask0 == 0xfffffffe.toInt()) {
            SendAudienceRequestJson(
                    audiences = audiences
            )
        } else {
            // The signature is the list parameter, the int mask and the marker; MutableList maps
            // to the same java.util.List as List.
            val constructorRef = this.constructorRef ?: SendAudienceRequestJson::class.java.getDeclaredConstructor(
                    MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            constructorRef.newInstance(audiences, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, `value_`: SendAudienceRequestJson?) {
        `value_` ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("audiences")
        listAdapter.toJson(writer, `value_`.audiences)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<SendAudienceRequestJson>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SendAudienceRequestJson").append(')')
    }
}
