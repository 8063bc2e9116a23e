/*
 * Parses and writes Default objects with Moshi through one adapter per member: range, type and
 * value. During fromJson, unknown keys are skipped and each recognised key clears its bit in a
 * mask. After the object closes, a full set of three members goes straight to the constructor, and
 * any absence sends the values through the reflective defaults constructor, which is cached in a
 * volatile field. toJson rejects null and writes all three names in order.
 */
package com.mitanix.component_booking.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * Automatically generated file. Do not modify!
 */
internal class DefaultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Default>() {
  /**
   * selectName returns the index of the matched name in this list, and that index picks the when
   * branch, so the order here must match the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("range", "type", "value")

  private val rangeAdapter: JsonAdapter<Range?> = moshi.adapter<Range?>(Range::class.java,
      emptySet(), "range")

  private val typeAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "type")

  /**
   * Boxed Integer type so a missing or null value can stay null.
   */
  private val valueAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "value")

  @Volatile
  private var cachedConstructor: Constructor<Default>? = null

  override fun fromJson(reader: JsonReader): Default {
    var range: Range? = null
    var type: String? = null
    var value: Int? = null
    // Bits 0, 1 and 2 stand for range, type and value; each one is cleared when its key is read,
    // even if the value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // range
          range = rangeAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          // type
          type = typeAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          // value
          value = valueAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF8 has the three low bits cleared. Example: JSON holding only type yields
    // 0xFFFFFFFD, so range and value take their defaults through the reflective call.
    if (mask0 == 0xFFFFFFF8.toInt()) {
      return Default(
        range = range,
        type = type,
        value = value
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = cachedConstructor
      if (localConstructor == null) {
        // Looked up on first need only; the Int and marker parameters are those Kotlin adds for
        // default arguments.
        localConstructor = Default::class.java.getDeclaredConstructor(Range::class.java,
            String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.cachedConstructor = localConstructor
      }
      return localConstructor.newInstance(
          range,
          type,
          value,
          mask0,
          null
      )
    }
  }

  /**
   * Null must be handled by wrapping the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Default?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("range")
    rangeAdapter.toJson(writer, value_.range)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("value")
    valueAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * 29 is the exact length of the built string.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter").append('(').append("Default").append(')')
  }
}
