/*
 * Converts LocationJson objects, including their nested children lists, which listAdapter resolves
 * through Moshi for each child. fromJson reads keys in any order into local variables and records
 * each key it sees in a bit mask. After endObject, it calls the constructor directly when all five
 * keys were present; otherwise it uses the default-argument constructor, so absent keys take the
 * class defaults. toJson writes all five fields in declaration order.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LocationJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "name", "type", "children")

    /**
     * Uses boxed Long so a JSON null can be read as null; uuid, name and type all share
     * stringAdapter.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uuid")

    /**
     * Obtained from Moshi rather than being this instance, so each child element is handled by
     * whatever adapter Moshi returns for LocationJson.
     */
    private val listAdapter: JsonAdapter<List<LocationJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LocationJson::class.java), emptySet(),
            "children")

    @Volatile
    private var constructorRef: Constructor<LocationJson>? = null

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("LocationJson").append(')') }

    override fun fromJson(reader: JsonReader): LocationJson {
        var id: Long? = null
        var uuid: String? = null
        var name: String? = null
        var type: String? = null
        var children: List<LocationJson>? = null
        // Bit i stands for constructor parameter i, from id at bit 0 through children at bit 4;
        // each read clears its bit, and the bits still set tell the default constructor which
        // defaults to use.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // kept as null rather than replaced by a default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    uuid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    children = listAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has the low five bits cleared, which means every key appeared.
        if (mask0 == 0xffffffe0.toInt()) {
            return LocationJson(
                id = id,
                uuid = uuid,
                name = name,
                type = type,
                children = children
            )
        }
        // Cached after the first reflective lookup; @Volatile makes the cached reference visible
        // to other threads, and a concurrent first call at worst looks it up twice.
        val localConstructor: Constructor<LocationJson> = this.constructorRef ?:
                LocationJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, List::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // Example: {"id":5,"name":"x"} clears bits 0 and 2, leaving the mask at 0xfffffffa, so
        // uuid, type and children (bits 1, 3 and 4) get their defaults. The final null fills the
        // marker parameter.
        return localConstructor.newInstance(
                id,
                uuid,
                name,
                type,
                children,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocationJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Null properties are passed unchanged to the nullable adapters.
        longAdapter.toJson(writer, value_.id)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("children")
        listAdapter.toJson(writer, value_.children)
        writer.endObject()
    }
}
