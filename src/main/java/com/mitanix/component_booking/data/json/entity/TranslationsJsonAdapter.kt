/*
 * Reads and writes a Translations object whose description and name properties are both optional
 * lists of Translation. fromJson walks the object keys, clears one mask bit per key it meets, and
 * after endObject chooses between the plain constructor, when both keys were present, and a cached
 * reflected constructor that takes the mask and applies defaults for the rest. toJson writes
 * description and then name, delegating each list to one shared list adapter.
 */
package com.mitanix.component_booking.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TranslationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Translations>() {
    /**
     * One adapter for the parameterized type List<Translation> serves both properties; it relies
     * on whatever adapter this Moshi instance supplies for Translation to handle each element.
     */
    private val nullableListOfTranslationAdapter: JsonAdapter<List<Translation>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Translation::class.java),
            emptySet(),
            "description"
        )

    private val options: JsonReader.Options = JsonReader.Options.of("description", "name")

    @Volatile
    private var constructorRef: Constructor<Translations>? = null

    override fun fromJson(reader: JsonReader): Translations {
        var description: List<Translation>? = null
        var name: List<Translation>? = null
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
                            // An empty array gives an empty list and an explicit null gives null;
                            // either way the key counts as present.
                            description = nullableListOfTranslationAdapter.fromJson(this)
                            mask0 = mask0 and 0x1.inv()
                        }

                        1 -> {
                            name = nullableListOfTranslationAdapter.fromJson(this)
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
                // Both bits 0x1 and 0x2 cleared turn -1 into -4.
                if (mask0 == -4) {
                    return@loop Translations(
                        description = description,
                        name = name
                    )
                }
                val localConstructor: Constructor<Translations> = constructorRef
                    ?: Translations::class.java.getDeclaredConstructor(
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
                // Example: JSON with only name yields mask0 = -1 and not 0x2 = -3; bit 0 is still
                // set, so description gets its default of null.
                return@loop localConstructor.newInstance(description, name, mask0, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: Translations?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("description")
            // When a list is null, the writer's serializeNulls setting decides whether the key
            // appears with null or is dropped.
            nullableListOfTranslationAdapter.toJson(this, value.description)
            name("name")
            nullableListOfTranslationAdapter.toJson(this, value.name)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "Translations" + ")"
}
