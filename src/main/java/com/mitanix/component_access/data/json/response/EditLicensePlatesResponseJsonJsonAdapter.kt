/*
 * Reads and writes EditLicensePlatesResponseJson with Moshi. fromJson records in a bit mask which
 * of the two keys appeared. If both appeared, it calls the primary constructor directly. Otherwise
 * it uses a cached reflective constructor so the class applies its own defaults to the missing
 * ones. toJson always writes both keys.
 */
package com.mitanix.component_access.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.mitanix.component_access.data.json.entity.LicensePlateJson

import java.lang.reflect.Constructor

class EditLicensePlatesResponseJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EditLicensePlatesResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "updated",
      "license_plate")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "updated")

  private val licensePlateJsonAdapter: JsonAdapter<LicensePlateJson?> =
      moshi.adapter(LicensePlateJson::class.java, emptySet(), "license_plate")

  /**
   * Volatile so a constructor found on one thread is seen by others. Two threads racing here only
   * repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EditLicensePlatesResponseJson>? = null

  public override fun fromJson(reader: JsonReader): EditLicensePlatesResponseJson {
    var updated: Boolean? = null
    var license_plate: LicensePlateJson? = null
    // Every bit starts set. Reading updated clears bit 0 and reading license_plate clears bit 1,
    // even when the value read is null.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          updated = booleanAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x1.inv()
        }
        1 -> {
          license_plate = licensePlateJsonAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFC is -1 with its two low bits cleared, meaning both keys were present. For example,
    // input with only updated leaves the mask at 0xFFFFFFFE, so the reflective branch runs.
    return if (_mask0 == 0xFFFFFFFC.toInt()) {
      EditLicensePlatesResponseJson(
          updated = updated,
          license_plate = license_plate,
      )
    } else {
      // The trailing Int and marker parameters match the synthetic constructor Kotlin uses for
      // default arguments. Each set bit in the mask makes that parameter take its default instead
      // of the null passed in.
      val localConstructor: Constructor<EditLicensePlatesResponseJson> =
          this.constructorRef ?: EditLicensePlatesResponseJson::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          LicensePlateJson::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          updated,
          license_plate,
          _mask0,
          null,
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: EditLicensePlatesResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updated")
    booleanAdapter.toJson(writer, value_.updated)
    writer.name("license_plate")
    licensePlateJsonAdapter.toJson(writer, value_.license_plate)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("EditLicensePlatesResponseJson").append(')')
  }
}
