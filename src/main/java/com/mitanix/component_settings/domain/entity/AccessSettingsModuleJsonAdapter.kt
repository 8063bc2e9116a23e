/*
 * Reads and writes AccessSettingsModule by mapping six JSON keys to constructor arguments. One
 * Boolean adapter serves all five Boolean fields, and a second adapter handles the integer list.
 * lockCodes is the only parameter with a default, so fromJson tracks only its presence in a bit
 * mask. From that mask it picks either the plain constructor or the cached reflective defaults
 * constructor. Missing Boolean keys stay null, and unknown keys are skipped.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "ConstPropertyName")
class AccessSettingsModuleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccessSettingsModule>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "enabled",
        "lockCodes",
        "elevatorsPrecallEnabled",
        "elevatorsPrecallDefault",
        "singleBadgeEnabled",
        "singleBadgePlasticUnknown"
    )

    /**
     * Shared by all five Boolean properties, since they all have the same nullable Boolean type.
     */
    private val enabledAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

    /**
     * Built as a List with boxed Integer as its element type, so list elements are read as Int
     * values.
     */
    private val lockCodesAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(),
            "lockCodes"
        )


    // Cached synthetic defaults constructor, used when lockCodes is absent from the JSON.
    @Volatile
    private var constructorCache: Constructor<AccessSettingsModule>? = null


    override fun fromJson(reader: JsonReader): AccessSettingsModule {
        var enabled: Boolean? = null
        var lockCodes: List<Int>? = null
        var elevatorsPrecallEnabled: Boolean? = null
        var elevatorsPrecallDefault: Boolean? = null
        var singleBadgeEnabled: Boolean? = null
        var singleBadgePlasticUnknown: Boolean? = null

        // Only bit 1, which matches lockCodes at constructor position 1, is ever cleared. The
        // other bits stay set, and the defaults constructor does not consult them because those
        // parameters have no defaults and are passed as read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If the key is absent or null, enabled stays null. No presence bit is kept
                    // because this parameter has no default.
                    enabled = enabledAdapter.fromJson(reader)
                }

                1 -> {
                    lockCodes = lockCodesAdapter.fromJson(reader)
                    // Clearing the bit marks lockCodes as supplied, even when the JSON value is
                    // null.
                    mask = mask and 2.inv()
                }

                2 -> {
                    elevatorsPrecallEnabled = enabledAdapter.fromJson(reader)
                }

                3 -> {
                    elevatorsPrecallDefault = enabledAdapter.fromJson(reader)
                }

                4 -> {
                    singleBadgeEnabled = enabledAdapter.fromJson(reader)
                }

                5 -> {
                    singleBadgePlasticUnknown = enabledAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFFD is -1 with only bit 1 cleared, meaning lockCodes was present. For example,
        // {"enabled":true} leaves the mask at -1, so the defaults constructor fills lockCodes with
        // its default of null.
        return if (mask == 0xFFFFFFFD.toInt()) {
            AccessSettingsModule(
                enabled,
                lockCodes,
                elevatorsPrecallEnabled,
                elevatorsPrecallDefault,
                singleBadgeEnabled,
                singleBadgePlasticUnknown
            )
        } else {
            // The parameter types must match the declared constructor exactly, followed by the
            // mask int and the default-constructor marker. A mismatch makes getDeclaredConstructor
            // throw NoSuchMethodException.
            val localConstructor: Constructor<AccessSettingsModule> =
                constructorCache ?: AccessSettingsModule::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also {
                        constructorCache = it
                    }
            localConstructor.newInstance(
                enabled,
                lockCodes,
                elevatorsPrecallEnabled,
                elevatorsPrecallDefault,
                singleBadgeEnabled,
                singleBadgePlasticUnknown,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AccessSettingsModule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, whatever order they had when read.
        writer.beginObject()
        writer.name("enabled")
        enabledAdapter.toJson(writer, value_.enabled)
        writer.name("lockCodes")
        lockCodesAdapter.toJson(writer, value_.lockCodes)
        writer.name("elevatorsPrecallEnabled")
        enabledAdapter.toJson(writer, value_.elevatorsPrecallEnabled)
        writer.name("elevatorsPrecallDefault")
        enabledAdapter.toJson(writer, value_.elevatorsPrecallDefault)
        writer.name("singleBadgeEnabled")
        enabledAdapter.toJson(writer, value_.singleBadgeEnabled)
        writer.name("singleBadgePlasticUnknown")
        enabledAdapter.toJson(writer, value_.singleBadgePlasticUnknown)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"AccessSettingsModule"})"
}
