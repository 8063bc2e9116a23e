/*
 * Maps a JSON object with ten known keys to a ServiceTicketJson and writes one back out, using
 * Moshi adapters obtained once per instance for each property type. fromJson reads the keys in any
 * order, skips unknown ones, and uses a bit mask to record which known keys appeared. If every key
 * but id was seen, it calls the ordinary constructor. Otherwise it calls the Kotlin
 * default-arguments constructor, found by reflection and cached in constructorRef, so absent
 * properties take their declared defaults. toJson writes all ten keys in a fixed order.
 */
package com.mitanix.feature_report.domain.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServiceTicketJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServiceTicketJson>() {
  /**
   * selectName returns the position of a name in this list, so the branch numbers in fromJson must
   * follow this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("author", "created_at",
      "description", "files", "id", "identifier", "is_highlighted", "solver", "status",
      "updated_at")

  private val authorAdapter: JsonAdapter<Author?> = moshi.adapter(Author::class.java, emptySet(),
      "author")

  /**
   * This one String adapter reads and writes created_at, description, status and updated_at; id
   * has its own non-null-typed adapter so that a JSON null for id can be rejected.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "created_at")

  private val filesAdapter: JsonAdapter<List<ImageJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageJson::class.java), emptySet(),
      "files")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "identifier")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "is_highlighted")

  private val solverAdapter: JsonAdapter<Solver?> = moshi.adapter(Solver::class.java, emptySet(),
      "solver")

  /**
   * Holds the reflective default-arguments constructor once a partial object has needed it, so the
   * lookup is not repeated; volatile makes a reference stored by one thread visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<ServiceTicketJson>? = null

  override fun fromJson(reader: JsonReader): ServiceTicketJson {
    var result0: ServiceTicketJson? = null
    // Bit i stands for option i; all bits start set (-1) and each key read clears its bit, e.g.
    // "and -2" clears bit 0 and "and -9" clears bit 3. A repeated key overwrites the earlier value
    // and clears the same bit again.
    var mask0 = -1
    var author: Author? = null
    var created_at: String? = null
    var description: String? = null
    var files: List<ImageJson>? = null
    var _id: String? = null
    var identifier: Int? = null
    var is_highlighted: Boolean? = null
    var solver: Solver? = null
    var status: String? = null
    var updated_at: String? = null
    run loop_2@ {
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            author = authorAdapter.fromJson(reader)
            mask0 = mask0 and -2
          }
          1 -> {
            created_at = stringAdapter.fromJson(reader)
            mask0 = mask0 and -3
          }
          2 -> {
            description = stringAdapter.fromJson(reader)
            mask0 = mask0 and -5
          }
          3 -> {
            files = filesAdapter.fromJson(reader)
            mask0 = mask0 and -9
          }
          4 -> {
            _id = idAdapter.fromJson(reader)
            // Only an explicit JSON null for id fails here; an absent id is caught after the
            // object ends, when the constructor arguments are built.
            if (_id == null) {
              throw Util.unexpectedNull("id", "id", reader)
            }
          }
          5 -> {
            identifier = integerAdapter.fromJson(reader)
            mask0 = mask0 and -33
          }
          6 -> {
            is_highlighted = booleanAdapter.fromJson(reader)
            mask0 = mask0 and -65
          }
          7 -> {
            solver = solverAdapter.fromJson(reader)
            mask0 = mask0 and -129
          }
          8 -> {
            status = stringAdapter.fromJson(reader)
            mask0 = mask0 and -257
          }
          9 -> {
            updated_at = stringAdapter.fromJson(reader)
            mask0 = mask0 and -513
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()

      // Clearing bits 0–3 and 5–9 takes -1 down by 1+2+4+8+32+64+128+256+512 = 1007, giving -1008,
      // so this branch means every key except id was present. Bit 4 is never cleared, so id does
      // not affect this test.
      if (mask0 == -1008) {
        result0 = ServiceTicketJson(
            author = author,
            created_at = created_at,
            description = description,
            files = files,
            id = _id ?: throw Util.missingProperty("id", "id", reader),
            identifier = identifier,
            is_highlighted = is_highlighted,
            solver = solver,
            status = status,
            updated_at = updated_at
        )
        return@loop_2
      }
      // Some keys were absent. The synthetic constructor receives mask0, and bits still set tell
      // it to use the declared default for those parameters, following Kotlin's default-arguments
      // convention.
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        // The parameter types follow ServiceTicketJson's ten constructor parameters in order, then
        // the int mask and the marker type, so any change to those properties must be copied here.
        constructorRef = ServiceTicketJson::class.java.getDeclaredConstructor(Author::class.java,
            String::class.java, String::class.java, List::class.java, String::class.java,
            Int::class.javaObjectType, Boolean::class.javaObjectType, Solver::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      // The trailing null fills the marker parameter, which only selects this synthetic
      // constructor.
      val localResult = constructorRef.newInstance(
          author,
          created_at,
          description,
          files,
          _id ?: throw Util.missingProperty("id", "id", reader),
          identifier, is_highlighted, solver,
          status, updated_at, mask0,
          null)
      result0 = localResult
    }
    // Both paths assign result0 before the run block exits, so the non-null assertion holds once
    // parsing has not thrown.
    return result0!!
  }

  /**
   * Null is rejected rather than written; callers that need to serialize a nullable ticket must
   * wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ServiceTicketJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written whether or not it was present when read; null properties go through the
    // nullable adapters, and whether their names appear in the output depends on the writer's null
    // handling.
    writer.beginObject()
    writer.name("author")
    authorAdapter.toJson(writer, value_.author)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.created_at)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("files")
    filesAdapter.toJson(writer, value_.files)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("identifier")
    integerAdapter.toJson(writer, value_.identifier)
    writer.name("is_highlighted")
    booleanAdapter.toJson(writer, value_.is_highlighted)
    writer.name("solver")
    solverAdapter.toJson(writer, value_.solver)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updated_at)
    writer.endObject()
  }

  /**
   * The capacity of 39 is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 17 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ServiceTicketJson").append(')') }
}
