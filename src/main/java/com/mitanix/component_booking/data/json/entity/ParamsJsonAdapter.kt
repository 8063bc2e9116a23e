/*
 * Converts Params to and from a JSON object with keys sub_type and type. fromJson skips unknown
 * keys and tracks the keys it sees in a bit mask. When both keys appeared, it builds Params
 * directly. When one is missing, it uses a default-argument constructor, found by reflection and
 * cached in constructorRef. toJson writes both keys, sub_type first.
 */
package com.mitanix.component_booking.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<Params>() {
    /**
     * selectName returns 0 for sub_type, 1 for type, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sub_type", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "subType")

    @Volatile
    private var constructorRef: Constructor<Params>? = null

    override fun fromJson(reader: JsonReader): Params {
        reader.beginObject()
        var subType: String? = null
        var type: String? = null
        // Bit 0 stands for subType and bit 1 for type. A bit still set tells the default-argument
        // constructor to use the declared default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                /* Unknown name, skip it. */
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    subType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared. With only type present, the mask is -1 and not 2
        // = -3, so subType takes its default.
        if (mask0 == -4) {
            return Params(subType, type)
        } else {
            val localConstructor: Constructor<Params>? = constructorRef
            // The lookup lists the two String parameters, then the int mask and the marker; this
            // matches how Kotlin compiles a constructor with default arguments.
            val constructor = localConstructor
                ?: Params::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            return constructor.newInstance(
                subType,
                type,
                mask0, /* DefaultConstructorMarker */
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Params?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sub_type")
        stringAdapter.toJson(writer, value_.subType)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Params").append(')')
    }
}
