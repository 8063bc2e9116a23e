/*
 * Reads and writes BookingWindow JSON with Moshi, using a single untyped adapter for both members.
 * fromJson skips unknown keys and clears one mask bit for each member it sees. Only when both
 * members were present does it call the constructor directly; otherwise it calls the cached
 * defaults constructor with the mask. toJson always emits both names in order.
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
internal class BookingWindowJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookingWindow>() {
  private val options: JsonReader.Options = JsonReader.Options.of("close_before", "open_before")

  /**
   * Moshi's built-in Object adapter returns maps, lists, strings, Double numbers or booleans, so
   * callers must handle whichever shape arrives.
   */
  private val objectAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java, emptySet(),
      "closeBefore")

  @Volatile
  private var cachedConstructor: Constructor<BookingWindow>? = null

  override fun fromJson(reader: JsonReader): BookingWindow {
    var closeBefore: Any? = null
    var openBefore: Any? = null
    // Bit 0 tracks close_before and bit 1 tracks open_before; an explicit JSON null still clears
    // the bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // close_before
          closeBefore = objectAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          // open_before
          openBefore = objectAdapter.fromJson(reader)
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
    // 0xFFFFFFFC means both bits were cleared. Example: if only open_before is present, the mask
    // is 0xFFFFFFFD, so close_before comes from its null default.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      return BookingWindow(
        closeBefore = closeBefore,
        openBefore = openBefore
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = cachedConstructor
      if (localConstructor == null) {
        // The trailing Int and marker parameters belong to the constructor Kotlin generates for
        // default arguments.
        localConstructor = BookingWindow::class.java.getDeclaredConstructor(Any::class.java,
            Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.cachedConstructor = localConstructor
      }
      return localConstructor.newInstance(
          closeBefore,
          openBefore,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BookingWindow?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("close_before")
    objectAdapter.toJson(writer, value_.closeBefore)
    writer.name("open_before")
    objectAdapter.toJson(writer, value_.openBefore)
    writer.endObject()
  }

  /**
   * 35 is the exact length of the built string.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter").append('(').append("BookingWindow").append(')')
  }
}
