/*
 * Reads and writes PollAnswerJson with Moshi, matching each JSON key to its field by its position
 * in a fixed name list. fromJson records in a bitmask which of the three defaultable fields
 * appeared. When all three did, it calls the normal constructor; otherwise it calls the
 * defaults-aware constructor, looked up by reflection and cached in constructorRef. toJson writes
 * the five keys in declaration order.
 */
package com.mitanix.component_poll.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class PollAnswerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PollAnswerJson>() {
  /**
   * Set lazily by the first fromJson call that needs defaults; it is volatile so other threads see
   * it, and a race only repeats the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PollAnswerJson>? = null

  /**
   * selectName returns an index into this list, so this order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "answer",
      "total_polls_by_answer", "is_voted", "question_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "answer")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "total_polls_by_answer")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "is_voted")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PollAnswerJson").append(')') }

  public override fun fromJson(reader: JsonReader): PollAnswerJson {
    var id: Long? = null
    var answer: String? = null
    var total_polls_by_answer: Int? = null
    var is_voted: Boolean = false
    var question_id: Long? = null
    // All bits start set. Bits 1, 2 and 3 are cleared when answer, total_polls_by_answer and
    // is_voted are read, and a bit still set later means that field takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a non-null field fails at once rather than falling back to a default.
        0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> {
          answer = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          total_polls_by_answer = integerAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          is_voted = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("is_voted",
              "is_voted", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> question_id = longAdapter.fromJson(reader) ?: throw unexpectedNull("question_id",
            "question_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 has exactly bits 1 to 3 cleared, so this branch runs only when all three
    // defaultable keys were present. For example, a missing answer leaves 0xfffffff3 and takes the
    // reflective path.
    return if (mask0 == 0xfffffff1.toInt()) {
      PollAnswerJson(
        id = id ?: throw missingProperty("id", "id", reader),
        answer = answer,
        total_polls_by_answer = total_polls_by_answer,
        is_voted = is_voted,
        question_id = question_id ?: throw missingProperty("question_id", "question_id", reader)
      )
    } else {
      val localConstructor: Constructor<PollAnswerJson> = this.constructorRef ?: PollAnswerJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, Int::class.javaObjectType, Boolean::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The mask tells the constructor which parameters to replace with their defaults; id and
      // question_id are not in it and still throw if absent.
      localConstructor.newInstance(
          id ?: throw missingProperty("id", "id", reader),
          answer,
          total_polls_by_answer,
          is_voted,
          question_id ?: throw missingProperty("question_id", "question_id", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PollAnswerJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("answer")
    stringAdapter.toJson(writer, value_.answer)
    writer.name("total_polls_by_answer")
    integerAdapter.toJson(writer, value_.total_polls_by_answer)
    writer.name("is_voted")
    booleanAdapter.toJson(writer, value_.is_voted)
    writer.name("question_id")
    longAdapter.toJson(writer, value_.question_id)
    writer.endObject()
  }
}
