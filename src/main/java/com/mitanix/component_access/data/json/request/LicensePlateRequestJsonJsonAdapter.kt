/*
 * Turns LicensePlateRequestJson into JSON with the keys license_plate and default, and back, and
 * both values may be null. Because default has a Kotlin default value, fromJson uses a bit mask to
 * record whether that key appeared. If it did, the primary constructor is called directly. If it
 * did not, the defaults constructor is looked up by reflection, cached in constructorRef and given
 * the mask so that the default applies. license_plate has no default, so a missing key simply
 * passes null.
 */
package com.mitanix.component_access.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName")
public class LicensePlateRequestJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<LicensePlateRequestJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("license_plate", "default")

  private val licensePlateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "license_plate")

  /**
   * The boxed Boolean type lets JSON null be read and written for this field.
   */
  private val defaultAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "default")

  /**
   * This holds the constructor after the first reflective lookup. Volatile makes that write
   * visible to other threads that use the same adapter.
   */
  @Volatile
  private var constructorRef: Constructor<LicensePlateRequestJson>? = null

  public override fun toJson(writer: JsonWriter, value: LicensePlateRequestJson?): Unit {
    writeValue(writer, value)
  }

  public override fun fromJson(reader: JsonReader): LicensePlateRequestJson? {
    var license_plate: String? = null
    var default: Boolean? = null
    // A set bit i means parameter i should take its default. The mask starts at -1, so every bit
    // is set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          license_plate = licensePlateAdapter.fromJson(reader)
        }
        1 -> {
          default = defaultAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 1).inv()
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffd only when the default key was read. For example,
    // {"license_plate":"AB1"} leaves the mask at -1 and takes the reflective branch.
    return if (mask0 == 0xfffffffd.toInt()) {
              // All parameters with defaults are set, invoke the constructor directly
              LicensePlateRequestJson(
                  license_plate = license_plate,
                  default = default
              )
          } else {
              // Reflectively invoke the synthetic defaults constructor
              @Suppress("UNCHECKED_CAST")
              val localConstructor: Constructor<LicensePlateRequestJson> =
                  this.constructorRef ?:
                  LicensePlateRequestJson::class.java.getDeclaredConstructor(String::class.java,
                      Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                      this.constructorRef = it }
              // Bit 1 still set makes the constructor apply default's default value. The trailing
              // null fills the marker parameter.
              localConstructor.newInstance(license_plate, default, mask0, null)
          }
  }

  /**
   * Both keys are always written, with null values passed through to their adapters.
   */
  public fun writeValue(writer: JsonWriter, value: LicensePlateRequestJson?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("license_plate")
    licensePlateAdapter.toJson(writer, value.license_plate)
    writer.name("default")
    defaultAdapter.toJson(writer, value.default)
    writer.endObject()
  }

  /**
   * The capacity 45 is 21 + 23 + 1, the exact length of the string built below.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("LicensePlateRequestJson").append(')') }
}
