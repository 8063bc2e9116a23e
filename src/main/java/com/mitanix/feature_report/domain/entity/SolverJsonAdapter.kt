/*
 * Reads a JSON object into a Solver and writes a Solver back out as JSON. It tracks which of the
 * three keys appeared, then calls either the plain constructor or the reflective default-arguments
 * constructor, so absent properties fall back to their null defaults.
 */
package com.mitanix.feature_report.domain.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SolverJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Solver>() {
  /**
   * The branch indices in fromJson depend on this order: id is 0, logo is 1 and name is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "logo", "name")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val imageJsonAdapter: JsonAdapter<ImageJson?> = moshi.adapter(ImageJson::class.java,
      emptySet(), "logo")

  @Volatile
  private var constructorRef: Constructor<Solver>? = null

  override fun fromJson(reader: JsonReader): Solver {
    var result0: Solver? = null
    // Bits 0, 1 and 2 are cleared for id, logo and name. For {"id":"a"} only bit 0 is cleared, so
    // mask0 is -2, not -8, and the reflective path supplies the defaults for logo and name.
    var mask0 = -1
    var id: String? = null
    var logo: ImageJson? = null
    var name: String? = null
    run loop_2@ {
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            id = stringAdapter.fromJson(reader)
            mask0 = mask0 and -2
          }
          1 -> {
            logo = imageJsonAdapter.fromJson(reader)
            mask0 = mask0 and -3
          }
          2 -> {
            name = stringAdapter.fromJson(reader)
            mask0 = mask0 and -5
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()

      // -8 is -1 with bits 0–2 cleared (1+2+4 = 7), so all three keys were present, even if some
      // held JSON null.
      if (mask0 == -8) {
        result0 = Solver(
            id = id,
            logo = logo,
            name = name
        )
        return@loop_2
      }
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        // The types are the three properties in order, then the int mask and the marker type that
        // Kotlin adds to its default-arguments constructor.
        constructorRef = Solver::class.java.getDeclaredConstructor(String::class.java,
            ImageJson::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      // mask0 marks the parameters that take defaults, and the final null fills the marker slot.
      val localResult = constructorRef.newInstance(
          id,
          logo,
          name,
          mask0,
          null)
      result0 = localResult
    }
    return result0!!
  }

  /**
   * Null is rejected; use nullSafe() to write a nullable Solver.
   */
  override fun toJson(writer: JsonWriter, value_: Solver?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("logo")
    imageJsonAdapter.toJson(writer, value_.logo)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * The capacity of 28 matches "GeneratedJsonAdapter(Solver)" exactly.
   */
  override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(").append("Solver").append(')') }
}
