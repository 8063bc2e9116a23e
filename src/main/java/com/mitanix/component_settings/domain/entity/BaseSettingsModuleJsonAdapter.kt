/*
 * Reads and writes the single enabled key of BaseSettingsModule. fromJson notes whether the key
 * appeared. When it did not, fromJson builds the object through the cached Kotlin defaults
 * constructor, so enabled takes its declared default of false.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "ConstPropertyName")
class BaseSettingsModuleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BaseSettingsModule>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "enabled"
    )

    private val enabledAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")


    // Cached synthetic defaults constructor, used when enabled is absent from the JSON.
    @Volatile
    private var constructorCache: Constructor<BaseSettingsModule>? = null


    override fun fromJson(reader: JsonReader): BaseSettingsModule {
        var enabled: Boolean? = null

        // Bit 0 stands for enabled and stays set until the key is read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    enabled = enabledAdapter.fromJson(reader)
                    // The bit is cleared for an explicit null too, so {"enabled":null} gives null
                    // while {} gives false.
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFFE is -1 with bit 0 cleared, so the direct constructor runs only when the key
        // was present.
        return if (mask == 0xFFFFFFFE.toInt()) {
            BaseSettingsModule(enabled)
        } else {
            // Found once by reflection and kept in the volatile cache, so later reads that lack
            // enabled skip the lookup.
            val localConstructor: Constructor<BaseSettingsModule> =
                constructorCache ?: BaseSettingsModule::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also {
                        constructorCache = it
                    }
            localConstructor.newInstance(
                enabled,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BaseSettingsModule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        // Reads the property through its open getter, so if a subclass instance is passed in, its
        // override of enabled is what gets written.
        enabledAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"BaseSettingsModule"})"
}
