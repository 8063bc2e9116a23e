/*
 * Converts NewLocationJson objects, including their nested children lists, which are resolved
 * through Moshi for each element. fromJson reads keys in any order. Required id and name fail on a
 * JSON null as soon as they are read, and fail on absence after endObject. Each optional key that
 * appears clears its bit in mask0. When all four optional keys are present, the constructor is
 * called directly; otherwise the default-argument constructor is used so absent ones take the
 * class defaults. toJson writes all six fields in declaration order.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewLocationJsonJsonAdapter(moshi: Moshi) : JsonAdapter<NewLocationJson>() {
    /**
     * Option indices 0 to 5 match the when branches and the constructor parameter order, which is
     * also the bit order of mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "gps_lat",
            "gps_lng", "children")

    /**
     * Non-null String adapter, reused for name because both fields are required strings.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * Shared by gps_lat and gps_lng; uses boxed Double so a JSON null reads as null.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "gps_lat")

    private val childrenAdapter: JsonAdapter<List<NewLocationJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NewLocationJson::class.java),
            emptySet(), "children")

    @Volatile
    private var constructorRef: Constructor<NewLocationJson>? = null

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("NewLocationJson").append(')') }

    override fun fromJson(reader: JsonReader): NewLocationJson {
        var id: String? = null
        var name: String? = null
        var type: String? = null
        var gps_lat: Double? = null
        var gps_lng: Double? = null
        var children: List<NewLocationJson>? = null
        // Only bits 2 to 5 are ever cleared; id and name have no defaults, so bits 0 and 1 stay
        // set whatever the input.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id or name throws at once; a missing key throws later from
                // missingProperty.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                2 -> {
                    type = typeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    gps_lat = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    gps_lng = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    children = childrenAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc3 keeps bits 0 and 1 set and clears bits 2 to 5, so this matches exactly when
        // all four optional keys appeared.
        if (mask0 == 0xffffffc3.toInt()) {
            // Required keys are still checked here, so the parse fails if id or name is absent
            // even when every optional key was read.
            return NewLocationJson(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                type = type,
                gps_lat = gps_lat,
                gps_lng = gps_lng,
                children = children
            )
        }
        // Cached after the first reflective lookup; a concurrent first call at worst looks it up
        // twice.
        val localConstructor: Constructor<NewLocationJson> = this.constructorRef ?:
                NewLocationJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
                List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // Example: {"id":"a","name":"b","type":"t"} clears only bit 2, giving a mask of
        // 0xfffffffb, so gps_lat, gps_lng and children (bits 3, 4 and 5) take their defaults.
        return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                type,
                gps_lat,
                gps_lng,
                children,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewLocationJson?) {
        // Null is rejected here; nullable values must be written through the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        idAdapter.toJson(writer, value_.name)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("gps_lat")
        doubleAdapter.toJson(writer, value_.gps_lat)
        writer.name("gps_lng")
        doubleAdapter.toJson(writer, value_.gps_lng)
        writer.name("children")
        childrenAdapter.toJson(writer, value_.children)
        writer.endObject()
    }
}
