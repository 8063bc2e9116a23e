/*
 * Converts Location to and from a JSON object with keys id, name and type. fromJson accepts the
 * keys in any order and skips unknown ones. It records each key it reads in a bit mask. If all
 * three keys appeared, it calls the primary constructor; otherwise it uses the default-argument
 * constructor, found by reflection and cached in constructorRef. toJson writes the three keys in a
 * fixed order.
 */
package com.mitanix.component_booking.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {

    /**
     * selectName returns a key's position in this list: 0 for id, 1 for name, 2 for type, or -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "id")

    /**
     * Caches the reflective constructor. It is volatile so a value stored by one thread is seen by
     * others; two threads racing on the lookup just store equal constructors.
     */
    @Volatile
    private var constructorRef: Constructor<Location>? = null

    override fun fromJson(reader: JsonReader): Location {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var type: String? = null
        // Every bit starts set, which tells the default-argument constructor to use the declared
        // default; each key read clears its own bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                /* Unknown name, skip it. */
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // -8 has bits 0 to 2 cleared, meaning every key was present. Example: if only name is
        // read, the mask is -1 and not 2 = -3, so bits 0 and 2 stay set and id and type take their
        // defaults.
        if (mask0 == -8) {
            return Location(id, name, type)
        } else {
            val localConstructor: Constructor<Location>? = constructorRef
            val constructor = localConstructor
                ?: Location::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            return constructor.newInstance(
                id,
                name,
                type,
                mask0, /* DefaultConstructorMarker */
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Location?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * Capacity 30 is exactly the length of GeneratedJsonAdapter(Location).
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Location").append(')')
    }
}
