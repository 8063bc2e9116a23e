/*
 * Reads and writes SettingsDataResponseJson and passes each of the three sections to its own
 * adapter from Moshi. fromJson records in a bit mask which keys appeared. When all three appeared
 * it calls the constructor directly. Otherwise it calls the Kotlin defaults constructor, which is
 * found once by reflection and then cached, so missing sections take their declared defaults.
 * toJson always writes all three keys in a fixed order.
 */
package com.mitanix.component_settings.data.json.response

import com.mitanix.component_settings.data.json.entity.SettingsAppJson
import com.mitanix.component_settings.data.json.entity.SettingsGeneralJson
import com.mitanix.component_settings.data.json.entity.SettingsModulesJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "ConstPropertyName")
class SettingsDataResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SettingsDataResponseJson>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "general", "app", "modules"
    )

    private val generalAdapter: JsonAdapter<SettingsGeneralJson?> =
        moshi.adapter(SettingsGeneralJson::class.java, emptySet(), "general")

    private val appAdapter: JsonAdapter<SettingsAppJson?> =
        moshi.adapter(SettingsAppJson::class.java, emptySet(), "app")

    private val modulesAdapter: JsonAdapter<SettingsModulesJson?> =
        moshi.adapter(SettingsModulesJson::class.java, emptySet(), "modules")


    // Cached synthetic defaults constructor, used when some properties are absent from the JSON.
    @Volatile
    private var constructorCache: Constructor<SettingsDataResponseJson>? = null


    override fun fromJson(reader: JsonReader): SettingsDataResponseJson {
        var general: SettingsGeneralJson? = null
        var app: SettingsAppJson? = null
        var modules: SettingsModulesJson? = null

        // Starts with every bit set. Bits 0, 1 and 2 are cleared when general, app and modules are
        // read, and a bit that is still set tells the defaults constructor to use that parameter's
        // default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    general = generalAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed through instead of being replaced by the default.
                    mask = mask and 1.inv()
                }

                1 -> {
                    app = appAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    modules = modulesAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFF8 is -1 with the low three bits cleared, which means all three keys were
        // present. For example, {"general":{}} alone leaves the mask at 0xFFFFFFFE, so app and
        // modules fall back to their defaults.
        return if (mask == 0xFFFFFFF8.toInt()) {
            SettingsDataResponseJson(general, app, modules)
        } else {
            // Two threads may both look up the constructor before either caches it. Each finds the
            // same constructor, so the later write only replaces an equal value.
            val localConstructor: Constructor<SettingsDataResponseJson> =
                constructorCache ?: SettingsDataResponseJson::class.java.getDeclaredConstructor(
                    SettingsGeneralJson::class.java,
                    SettingsAppJson::class.java,
                    SettingsModulesJson::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also {
                        constructorCache = it
                    }
            localConstructor.newInstance(
                general,
                app,
                modules,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SettingsDataResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("general")
        generalAdapter.toJson(writer, value_.general)
        writer.name("app")
        appAdapter.toJson(writer, value_.app)
        writer.name("modules")
        modulesAdapter.toJson(writer, value_.modules)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"SettingsDataResponseJson"})"
}
