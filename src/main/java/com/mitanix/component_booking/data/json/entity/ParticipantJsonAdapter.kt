/*
 * Converts Participant to and from a JSON object with keys simultaneous_booking_policy and type.
 * The first key is read as an integer and the second as a string. fromJson skips unknown keys and
 * marks each key it reads in a bit mask. With both keys present, it calls the constructor
 * directly; otherwise it uses a cached default-argument constructor found by reflection. toJson
 * writes both keys.
 */
package com.mitanix.component_booking.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParticipantJsonAdapter(moshi: Moshi) : JsonAdapter<Participant>() {

    private val options: JsonReader.Options = JsonReader.Options.of("simultaneous_booking_policy", "type")

    /**
     * Uses the boxed Integer type to match the nullable Int property and the constructor parameter
     * looked up below.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "simultaneousBookingPolicy")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "type")

    @Volatile
    private var constructorRef: Constructor<Participant>? = null

    override fun fromJson(reader: JsonReader): Participant {
        reader.beginObject()
        var simultaneousBookingPolicy: Int? = null
        var type: String? = null
        // Bit 0 is the policy and bit 1 is type; both start set, meaning use the default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                /* Unknown name, skip it. */
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    simultaneousBookingPolicy = integerAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are cleared, so both keys were read. If only
        // simultaneous_booking_policy came, the mask is -1 and not 1 = -2, and type gets its
        // default.
        if (mask0 == -4) {
            return Participant(simultaneousBookingPolicy, type)
        } else {
            val localConstructor: Constructor<Participant>? = constructorRef
            // The first parameter is looked up as Integer rather than int because the property is
            // nullable; a mismatch would make getDeclaredConstructor throw NoSuchMethodException.
            val constructor = localConstructor
                ?: Participant::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            return constructor.newInstance(
                simultaneousBookingPolicy,
                type,
                mask0, /* DefaultConstructorMarker */
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Participant?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("simultaneous_booking_policy")
        integerAdapter.toJson(writer, value_.simultaneousBookingPolicy)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * Capacity 33 is exactly the length of GeneratedJsonAdapter(Participant).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Participant").append(')')
    }
}
