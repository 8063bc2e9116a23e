/*
 * Converts CompanySettingsAllAsVipsJson to and from JSON objects. fromJson matches each key
 * against a fixed name table and records in a bitmask which fields appeared. If all three appeared
 * it calls the plain constructor; otherwise it uses a reflective constructor that fills in
 * defaults for the absent ones. toJson always writes all three keys, including null values.
 */
package com.mitanix.component_invite.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanySettingsAllAsVipsJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanySettingsAllAsVipsJson>() {
    /**
     * Positions 0, 1 and 2 in this table are the branch numbers in fromJson's when, so the order
     * must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("module", "key", "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "module")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "value")

    /**
     * The reflective constructor is looked up at most once per thread race and then cached.
     * Volatile makes the cached value visible across threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CompanySettingsAllAsVipsJson>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CompanySettingsAllAsVipsJson)"

    override fun fromJson(reader: JsonReader): CompanySettingsAllAsVipsJson {
        var module: String? = null
        var key: String? = null
        var value: Boolean? = null
        // Starts with all bits set; reading field n clears bit n, using values 1, 2 and 4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra JSON
                    // properties never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    module = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    value = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 are all cleared, so every key was present. JSON holding only "key"
        // leaves the mask at -3 and takes the reflective path.
        return if (mask0 == -8) {
            CompanySettingsAllAsVipsJson(
                module = module,
                key = key,
                value = value
            )
        } else {
            // This constructor takes the three fields, then the mask, then a marker; each set bit
            // in the mask makes that parameter take its declared default.
            val localConstructor: Constructor<CompanySettingsAllAsVipsJson> = this.constructorRef ?:
            (CompanySettingsAllAsVipsJson::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
            // The trailing null fills the marker slot.
            localConstructor.newInstance(
                module,
                key,
                value,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CompanySettingsAllAsVipsJson?) {
        if (value == null) {
            // A null object is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("module")
        nullableStringAdapter.toJson(writer, value.module)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.name("value")
        nullableBooleanAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
