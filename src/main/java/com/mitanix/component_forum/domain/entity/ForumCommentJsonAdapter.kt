/*
 * Converts ForumComment to and from a JSON object with six keys, using one delegate adapter per
 * property type from the Moshi instance. fromJson gathers each key into a local variable and
 * records in mask0 which parameters with defaults were present. It then calls the constructor
 * directly when all three were read. Otherwise it uses a reflective constructor that takes the
 * mask and supplies the declared defaults for the missing ones; that constructor is looked up once
 * and cached in constructorRef. toJson always writes all six keys in a fixed order.
 */
package com.mitanix.component_forum.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.mitanix.baseapp.domain.entity.User
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

class ForumCommentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ForumComment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "content", "date", "author",
      "authorIsDeleted", "isMy")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  private val dateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
      emptySet(), "date")

  private val userAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(),
      "author")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "authorIsDeleted")

  /**
   * javaObjectType yields the boxed Boolean, so isMy accepts JSON null, while authorIsDeleted uses
   * the primitive adapter and throws on null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isMy")

  /**
   * Volatile so a constructor cached by one thread is visible to others; two threads on first use
   * may both look it up, which only repeats identical work.
   */
  @Volatile
  private var constructorRef: Constructor<ForumComment>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ForumComment").append(')') }

  override fun fromJson(reader: JsonReader): ForumComment {
    var id: Long? = null
    var content: String? = null
    var date: DateTime? = null
    var author: User? = null
    // Starts as false only to hold a non-null value; when the key is absent, the mask sends
    // construction through the reflective path, which applies the real default.
    var authorIsDeleted: Boolean? = false
    var isMy: Boolean? = null
    // Each cleared bit marks a present parameter that has a default: bit 2 is date, bit 3 author
    // and bit 4 authorIsDeleted, matching their constructor positions.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content",
            reader)
        2 -> {
          date = dateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          author = userAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          authorIsDeleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorIsDeleted",
              "authorIsDeleted", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          // isMy has no default, so it clears no mask bit, and an absent key and a JSON null both
          // leave it null.
          isMy = nullableBooleanAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: clearing bits 2, 3 and 4 from -1 gives 0xffffffe3, so equality means date, author
    // and authorIsDeleted all appeared; a missing id or content throws on either path.
    if (mask0 == 0xffffffe3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ForumComment(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          content = content ?: throw Util.missingProperty("content", "content", reader),
          date = date,
          author = author,
          authorIsDeleted = authorIsDeleted as Boolean,
          isMy = isMy
      )
    }
    val localConstructor: Constructor<ForumComment>? = this.constructorRef
    return when (localConstructor) {
      null -> {
        // This is the first time this method is called, set up reflection
        val constructor = ForumComment::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            String::class.java, DateTime::class.java, User::class.java,
            Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
        constructor
      }
      else -> localConstructor
    }.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          content ?: throw Util.missingProperty("content", "content", reader),
          date,
          author,
          authorIsDeleted,
          isMy,
          mask0,
          null
      )
  }

  /**
   * A null value is rejected; nullable values need nullSafe().
   */
  override fun toJson(writer: JsonWriter, `value_`: ForumComment?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, `value_`.id)
    writer.name("content")
    stringAdapter.toJson(writer, `value_`.content)
    writer.name("date")
    dateTimeAdapter.toJson(writer, `value_`.date)
    writer.name("author")
    userAdapter.toJson(writer, `value_`.author)
    writer.name("authorIsDeleted")
    booleanAdapter.toJson(writer, `value_`.authorIsDeleted)
    writer.name("isMy")
    nullableBooleanAdapter.toJson(writer, `value_`.isMy)
    writer.endObject()
  }
}
