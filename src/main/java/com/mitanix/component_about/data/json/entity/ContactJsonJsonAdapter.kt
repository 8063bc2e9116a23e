/*
 * Builds ContactJson from JSON and writes it back, using Kotlin's default parameter values for
 * absent keys. fromJson reads keys in any order, clears one mask bit for each optional field it
 * sees and tracks the required id separately. If every optional key was present, it calls the
 * normal constructor. Otherwise it calls the synthetic defaults constructor, which is found by
 * reflection once and cached in constructorRef, and passes the mask so that unread fields take
 * their defaults. writeContactJson emits all seven keys in a fixed order.
 */
package com.mitanix.component_about.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContactJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ContactJson>() {
  /**
   * Volatile so that a constructor cached by one thread is seen by the others without locking.
   */
  @Volatile
  private var constructorRef: Constructor<ContactJson>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
      "profession", "phone", "email", "image")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val imageAdapter: JsonAdapter<ImageJson?> = moshi.adapter(ImageJson::class.java,
      emptySet(), "image")

  override fun toJson(writer: JsonWriter, value: ContactJson?) {
    writeContactJson(writer, value)
  }

  override fun fromJson(reader: JsonReader): ContactJson {
    reader.beginObject()
    // A cleared bit means the parameter was read; a set bit leaves it to its default value.
    var mask = -1
    var id = 0L
    var idSet = false
    var name: String? = null
    var description: String? = null
    var profession: String? = null
    var phone: String? = null
    var email: String? = null
    var image: ImageJson? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for id throws instead of falling back to a default.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          idSet = true
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          description = stringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          profession = stringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          phone = stringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          email = stringAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          image = imageAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -127 is -1 with bits 1 to 6 (0x7E) cleared, which means all six optional keys were read. For
    // example, omitting only email leaves bit 0x20 set, giving a mask of -95 and taking the
    // reflection path.
    if (mask == -127) {
      return ContactJson(
          id = if (idSet) id else throw Util.missingProperty("id", "id", reader),
          name = name,
          description = description,
          profession = profession,
          phone = phone,
          email = email,
          image = image
      )
    }
    // Some parameters are missing; use the defaults constructor.
    val localConstructor: Constructor<ContactJson> = this.constructorRef
        ?: ContactJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, ImageJson::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The arguments follow the synthetic constructor's order: the seven fields, then the mask and
    // a null marker. A missing id still throws before construction.
    return localConstructor.newInstance(
        if (idSet) id else throw Util.missingProperty("id", "id", reader),
        name,
        description,
        profession,
        phone,
        email,
        image,
        mask,
        null
    )
  }

  fun writeContactJson(writer: JsonWriter, value: ContactJson?) {
      if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") 
          writer.beginObject()
      writer.name("id")
      longAdapter.toJson(writer, value.id)
      writer.name("name")
      stringAdapter.toJson(writer, value.name)
      writer.name("description")
      stringAdapter.toJson(writer, value.description)
      writer.name("profession")
      stringAdapter.toJson(writer, value.profession)
      writer.name("phone")
      stringAdapter.toJson(writer, value.phone)
      writer.name("email")
      stringAdapter.toJson(writer, value.email)
      writer.name("image")
      imageAdapter.toJson(writer, value.image)
      writer.endObject()
  }

  override fun toString(): String {
    // 33 is 21 for the prefix, 11 for the type name and 1 for the closing parenthesis.
    val sb = StringBuilder(33)
    sb.append("GeneratedJsonAdapter(").append("ContactJson").append(')')
    return sb.toString()
  }
}
