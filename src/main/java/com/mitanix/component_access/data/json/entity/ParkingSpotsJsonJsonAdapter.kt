/*
 * Converts ParkingSpotsJson to and from a JSON object with Moshi, passing all five counts through
 * one boxed Long adapter. Reading keeps each count null until its key appears and skips unknown
 * keys. It never fails for absent or null counts, and a repeated key takes the last value. Writing
 * emits all five keys in a fixed order.
 */
package com.mitanix.component_access.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ParkingSpotsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ParkingSpotsJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("free", "occupied", "reserved",
      "pool_free", "total")

  /**
   * The boxed Long type gives an adapter that reads and writes JSON null, so null counts pass
   * through in both directions.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "free")

  override fun toString(): String {
    val s = StringBuilder(38).append("GeneratedJsonAdapter(").append("ParkingSpotsJson")
        .append(')')
        .toString()
    return s
  }

  override fun fromJson(reader: JsonReader): ParkingSpotsJson {
    reader.beginObject()

    var free: Long? = null
    var occupied: Long? = null
    var reserved: Long? = null
    var poolFree: Long? = null
    var total: Long? = null
    while (reader.hasNext()) {
      // Indexes follow the options order: "pool_free" gives 3 and lands in poolFree.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> free = longAdapter.fromJson(reader)
        1 -> occupied = longAdapter.fromJson(reader)
        2 -> reserved = longAdapter.fromJson(reader)
        3 -> poolFree = longAdapter.fromJson(reader)
        4 -> total = longAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ParkingSpotsJson(
        free = free,
        occupied = occupied,
        reserved = reserved,
        pool_free = poolFree,
        total = total
    )
  }

  /**
   * A null value throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ParkingSpotsJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("free")
    longAdapter.toJson(writer, value_.free)

    writer.name("occupied")
    longAdapter.toJson(writer, value_.occupied)

    writer.name("reserved")
    longAdapter.toJson(writer, value_.reserved)

    writer.name("pool_free")
    longAdapter.toJson(writer, value_.pool_free)

    writer.name("total")
    longAdapter.toJson(writer, value_.total)

    writer.endObject()
  }
}
