/*
 * Reads and writes a Translation as a JSON object with the keys language_id and value, both
 * handled by one String adapter. fromJson accepts the keys in any order, uses a bit mask to record
 * which ones appeared, and then builds the object either through the plain constructor or through
 * a reflected constructor that fills in property defaults for absent keys. toJson writes both keys
 * in a fixed order. The reflected constructor is looked up once and kept in constructorRef.
 */
package com.mitanix.component_booking.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TranslationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Translation>() {
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "languageId")

    /**
     * selectName returns the index of the matched name in this list, so the when branches in
     * fromJson must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("language_id", "value")

    /**
     * Filled on the first read that lacks a key; if two threads race, each stores an equal
     * constructor, so either result works.
     */
    @Volatile
    private var constructorRef: Constructor<Translation>? = null

    override fun fromJson(reader: JsonReader): Translation {
        var languageId: String? = null
        var value: String? = null
        // Every field found in the JSON clears its bit; missing fields fall back to their defaults
        var mask0 = -1

        return run loop@{
                reader.run {
                beginObject()
                while (hasNext()) {
                    when (
                        selectName(
                            options
                        )
                    ) {
                        0 -> {
                            // A repeated key overwrites the earlier value, and a JSON null is
                            // accepted here and still clears the bit.
                            languageId = nullableStringAdapter.fromJson(this)
                            mask0 = mask0 and 0x1.inv()
                        }

                        1 -> {
                            value = nullableStringAdapter.fromJson(this)
                            mask0 = mask0 and 0x2.inv()
                        }

                        -1 -> {
                            // Unknown name, skip it.
                            skipName()
                            skipValue()
                        }
                    }
                }
                endObject()
                // -4 is -1 with bits 0 and 1 cleared, so both keys were seen and no default is
                // needed.
                if (mask0 == -4) {
                    return@loop Translation(
                        languageId = languageId,
                        value = value
                    )
                }
                val localConstructor: Constructor<Translation> = constructorRef
                    ?: Translation::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
                // Example: JSON with only language_id leaves mask0 = -2, so bit 1 stays set and
                // the constructor gives value its default of null.
                return@loop localConstructor.newInstance(languageId, value, mask0, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: Translation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("language_id")
            nullableStringAdapter.toJson(this, value.languageId)
            name("value")
            nullableStringAdapter.toJson(this, value.value)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "Translation" + ")"
}
