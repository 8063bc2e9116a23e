package com.mitanix.component_about.data.json.entity

import ce.f_2
import ce.k_2
import ce.o_2
import ce.r_2
import com.mitanix.baseapp.data.json.entity.ImageJson
import ee.b_2
import java.lang.reflect.Constructor

class ContactJsonJsonAdapter(moshi: r_2) : f_2<ContactJson>() {
  /**
   * Cached reflectively looked-up constructor; volatile so other threads see it once set, and a
   * race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ContactJson>? = null

  /**
   * Index i selects branch i in b; id is position 0 and the defaulted fields take bits 1 to 6 of
   * the mask.
   */
  private val options: k_2.a_2 = k_2.a_2.a("id", "name", "description",
      "profession", "phone", "email", "image")

  private val longAdapter: f_2<Long> = moshi.f(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: f_2<String?> = moshi.f(String::class.java, emptySet(),
      "name")

  private val imageAdapter: f_2<ImageJson?> = moshi.f(ImageJson::class.java,
      emptySet(), "image")

  override fun j(writer: o_2, value: ContactJson?) {
    writeContactJson(writer, value)
  }

  override fun b(reader: k_2): ContactJson {
    reader.b()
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
    while (reader.h()) {
      when (reader.x(options)) {
        0 -> {
          // An explicit JSON null for id is rejected because the Kotlin field is a non-null Long.
          id = longAdapter.b(reader) ?: throw b_2.v("id", "id", reader)
          idSet = true
        }
        1 -> {
          name = stringAdapter.b(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          description = stringAdapter.b(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          profession = stringAdapter.b(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          phone = stringAdapter.b(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          email = stringAdapter.b(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          image = imageAdapter.b(reader)
          mask = mask and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.D()
          reader.E()
        }
      }
    }
    reader.d()
    // -127 is -1 with bits 1 through 6 cleared (0x7E), meaning every defaulted field was present,
    // so the plain constructor can be used.
    if (mask == -127) {
      return ContactJson(
          id = if (idSet) id else throw b_2.n("id", "id", reader),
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
            String::class.java, ImageJson::class.java, Int::class.javaPrimitiveType, b_2.c)
            .also { this.constructorRef = it }
    return localConstructor.newInstance(
        if (idSet) id else throw b_2.n("id", "id", reader),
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

  fun writeContactJson(writer: o_2, value: ContactJson?) {
      if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") 
          writer.c()
      writer.m("id")
      longAdapter.j(writer, value.id)
      writer.m("name")
      stringAdapter.j(writer, value.name)
      writer.m("description")
      stringAdapter.j(writer, value.description)
      writer.m("profession")
      stringAdapter.j(writer, value.profession)
      writer.m("phone")
      stringAdapter.j(writer, value.phone)
      writer.m("email")
      stringAdapter.j(writer, value.email)
      writer.m("image")
      imageAdapter.j(writer, value.image)
      writer.j()
  }

  override fun toString(): String {
    val sb = StringBuilder(33)
    sb.append("GeneratedJsonAdapter(").append("ContactJson").append(')')
    return sb.toString()
  }
}
