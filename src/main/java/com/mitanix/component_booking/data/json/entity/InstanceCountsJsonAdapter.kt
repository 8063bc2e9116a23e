/*
 * Moshi adapter that turns free and total counts into InstanceCounts and back, with one Integer
 * adapter serving both. fromJson skips unknown names and tracks the members it saw in a bitmask.
 * When both were present, it calls the constructor directly; otherwise it calls the defaults
 * constructor, looked up once by reflection and cached. toJson writes both members in order and
 * throws on a null value.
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
internal class InstanceCountsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InstanceCounts>() {
  private val options: JsonReader.Options = JsonReader.Options.of("free", "total")

  /**
   * The adapter is registered under the name "free" but reads total too, as both share the boxed
   * Integer type.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "free")

  @Volatile
  private var cachedConstructor: Constructor<InstanceCounts>? = null

  override fun fromJson(reader: JsonReader): InstanceCounts {
    var free: Int? = null
    var total: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // free
          free = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          // total
          total = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFC means both free (bit 0) and total (bit 1) were read. Example: only total present
    // gives 0xFFFFFFFE, so free gets its default.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      return InstanceCounts(
        free = free,
        total = total
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = cachedConstructor
      if (localConstructor == null) {
        // Matches Kotlin's defaults constructor: both counts, then the Int mask and the marker.
        localConstructor = InstanceCounts::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.cachedConstructor = localConstructor
      }
      return localConstructor.newInstance(
          free,
          total,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: InstanceCounts?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("free")
    integerAdapter.toJson(writer, value_.free)
    writer.name("total")
    integerAdapter.toJson(writer, value_.total)
    writer.endObject()
  }

  /**
   * 36 is the exact length of the built string.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter").append('(').append("InstanceCounts").append(')')
  }
}
