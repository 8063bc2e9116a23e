/*
 * Converts PagingJson to and from JSON objects by streaming through a reader or writer. Both
 * properties are required, so reading fails on a missing key or a null value, while unknown keys
 * are skipped.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PagingJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PagingJson>() {
  /**
   * The index order here must match the when branches in fromJson: is_last is 0 and total_items is
   * 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_last", "total_items")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isLast")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalItems")

  /**
   * Capacity 32 is exactly the length of the appended text, 21 + 10 + 1 characters, so the builder
   * never grows.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PagingJson").append(')') }

  public override fun fromJson(reader: JsonReader): PagingJson {
    var isLast: Boolean? = null
    var totalItems: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isLast = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isLast", "is_last", reader)
        1 -> totalItems = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalItems", "total_items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs only after the whole object is consumed, so a key absent from the input,
    // rather than one with a null value, fails here.
    return PagingJson(
        isLast = isLast ?: throw Util.missingProperty("isLast", "is_last", reader),
        totalItems = totalItems ?: throw Util.missingProperty("totalItems", "total_items", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: PagingJson?): Unit {
    // A null value is rejected outright rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_last")
    booleanAdapter.toJson(writer, value.isLast)
    writer.name("total_items")
    intAdapter.toJson(writer, value.totalItems)
    writer.endObject()
  }
}
