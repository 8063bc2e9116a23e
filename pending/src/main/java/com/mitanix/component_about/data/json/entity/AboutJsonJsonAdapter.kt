package com.mitanix.component_about.data.json.entity

import ce.f_2
import ce.k_2
import ce.o_2
import ce.r_2
import ce.u_2
import com.mitanix.baseapp.data.json.entity.ImageJson

class AboutJsonJsonAdapter(moshi: r_2) : f_2<AboutJson>() {
  /**
   * Positions 0 to 3 select the branches in b; reordering names without the branches would swap
   * fields.
   */
  private val options: k_2.a_2 = k_2.a_2.a("about_building", "architect",
      "gallery", "facts")

  private val aboutBuildingAdapter: f_2<AboutBuildingJson?> =
      moshi.f(AboutBuildingJson::class.java, emptySet(), "about_building")

  private val architectAdapter: f_2<AboutArchitectJson?> =
      moshi.f(AboutArchitectJson::class.java, emptySet(), "architect")

  /**
   * Gallery and facts are read through list adapters built for the element type, so element
   * parsing is delegated to their own adapters.
   */
  private val galleryAdapter: f_2<List<ImageJson>?> =
      moshi.f(u_2.j(List::class.java, ImageJson::class.java), emptySet(),
      "gallery")

  private val factsAdapter: f_2<List<AboutFactJson>?> =
      moshi.f(u_2.j(List::class.java, AboutFactJson::class.java),
      emptySet(), "facts")

  override fun j(writer: o_2, value: AboutJson?) {
    writeAboutJson(writer, value)
  }

  /**
   * Unknown keys are skipped, so extra server fields never fail parsing; absent keys stay null.
   */
  override fun b(reader: k_2): AboutJson {
    reader.b()
    var aboutBuilding: AboutBuildingJson? = null
    var architect: AboutArchitectJson? = null
    var gallery: List<ImageJson>? = null
    var facts: List<AboutFactJson>? = null
    while (reader.h()) {
      when (reader.x(options)) {
        0 -> aboutBuilding = aboutBuildingAdapter.b(reader)
        1 -> architect = architectAdapter.b(reader)
        2 -> gallery = galleryAdapter.b(reader)
        3 -> facts = factsAdapter.b(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.D()
          reader.E()
        }
      }
    }
    reader.d()
    return AboutJson(aboutBuilding, architect, gallery, facts)
  }

  /**
   * All four keys are always written, even when their values are null.
   */
  fun writeAboutJson(writer: o_2, value: AboutJson?) {
      if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") 
          writer.c()
      writer.m("about_building")
      aboutBuildingAdapter.j(writer, value.about_building)
      writer.m("architect")
      architectAdapter.j(writer, value.architect)
      writer.m("gallery")
      galleryAdapter.j(writer, value.gallery)
      writer.m("facts")
      factsAdapter.j(writer, value.facts)
      writer.j()
  }

  override fun toString(): String {
    val sb = StringBuilder(31)
    sb.append("GeneratedJsonAdapter(").append("AboutJson").append(')')
    return sb.toString()
  }
}
