package com.mitanix.component_about.data.json.entity

import ce.f_2
import ce.k_2
import ce.o_2
import ce.r_2

/**
 * Reads and writes AboutFactJson as a JSON object with four nullable string fields; any of them
 * may be absent or null.
 */
class AboutFactJsonJsonAdapter(moshi: r_2) : f_2<AboutFactJson>() {
  /**
   * Index order here must match the when branches in b, since selection returns the position of
   * the matched name.
   */
  private val options: k_2.a_2 = k_2.a_2.a("name", "unit", "value",
      "icon")

  private val stringAdapter: f_2<String?> = moshi.f(String::class.java, emptySet(),
      "name")

  override fun j(writer: o_2, value: AboutFactJson?) {
    writeAboutFactJson(writer, value)
  }

  /**
   * A missing key leaves its field null, and a repeated key keeps the last value read.
   */
  override fun b(reader: k_2): AboutFactJson {
    reader.b()
    var name: String? = null
    var unit: String? = null
    var value: String? = null
    var icon: String? = null
    while (reader.h()) {
      when (reader.x(options)) {
        0 -> name = stringAdapter.b(reader)
        1 -> unit = stringAdapter.b(reader)
        2 -> value = stringAdapter.b(reader)
        3 -> icon = stringAdapter.b(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.D()
          reader.E()
        }
      }
    }
    reader.d()
    return AboutFactJson(name, unit, value, icon)
  }

  fun writeAboutFactJson(writer: o_2, value: AboutFactJson?) {
      // Only non-null values can be written; a null AboutFactJson fails here instead of producing
      // JSON null.
      if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") 
          writer.c()
      writer.m("name")
      stringAdapter.j(writer, value.name)
      writer.m("unit")
      stringAdapter.j(writer, value.unit)
      writer.m("value")
      stringAdapter.j(writer, value.value)
      writer.m("icon")
      stringAdapter.j(writer, value.icon)
      writer.j()
  }

  override fun toString(): String {
    val sb = StringBuilder(35)
    sb.append("GeneratedJsonAdapter(").append("AboutFactJson").append(')')
    return sb.toString()
  }
}
