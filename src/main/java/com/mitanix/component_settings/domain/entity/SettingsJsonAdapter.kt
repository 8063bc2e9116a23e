/*
 * Converts Settings to and from a JSON object with the keys general, app and modules, delegating
 * each part to that type's own adapter. While reading, a bit mask records which keys were seen. If
 * all three keys were present, Settings is built directly. Otherwise a Kotlin defaults constructor
 * is found by reflection, cached in constructorRef and called with the mask, so missing parts take
 * their declared defaults.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Settings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("general", "app", "modules")

    private val nullableSettingsGeneralAdapter: JsonAdapter<SettingsGeneral?> =
        moshi.adapter<SettingsGeneral?>(SettingsGeneral::class.java, emptySet(), "general")

    private val nullableSettingsAppAdapter: JsonAdapter<SettingsApp?> =
        moshi.adapter<SettingsApp?>(SettingsApp::class.java, emptySet(), "app")

    private val nullableSettingsModulesAdapter: JsonAdapter<SettingsModules?> =
        moshi.adapter<SettingsModules?>(SettingsModules::class.java, emptySet(), "modules")

    @Volatile
    private var constructorRef: Constructor<Settings>? = null

    override fun fromJson(reader: JsonReader): Settings {
        // -1 has every bit set. Bits 0, 1 and 2 are cleared as general, app and modules are seen.
        // A key with an explicit JSON null still clears its bit, so null differs from absent.
        var mask0 = -1
        var general: SettingsGeneral? = null
        var app: SettingsApp? = null
        var modules: SettingsModules? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    general = nullableSettingsGeneralAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    app = nullableSettingsAppAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    modules = nullableSettingsModulesAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 is -1 with the low three bits cleared, meaning all three keys were seen. For
        // example, with only general and modules present the mask is -1 & ~1 & ~4 = 0xFFFFFFFA, so
        // this takes the reflective branch.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Settings(general, app, modules)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Settings> = this.constructorRef ?: Settings::class.java.getDeclaredConstructor(
                SettingsGeneral::class.java, SettingsApp::class.java, SettingsModules::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The bits still set in mask0 ask the constructor to use the declared default for that
            // parameter. The trailing null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(general, app, modules, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Settings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("general")
        nullableSettingsGeneralAdapter.toJson(writer, value?.general)
        writer.name("app")
        nullableSettingsAppAdapter.toJson(writer, value?.app)
        writer.name("modules")
        nullableSettingsModulesAdapter.toJson(writer, value?.modules)
        writer.endObject()
    }

    /**
     * 30 is the length of "GeneratedJsonAdapter(Settings)": 21 + 8 + 1.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Settings").append(')')
    }
}
