/*
 * Moshi adapter for CustomLinkContentJson that records in a bit mask which keys were present. When
 * any key is missing, it builds the object through the Kotlin default-arguments constructor, found
 * by reflection and cached.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CustomLinkContentJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CustomLinkContentJson>()
    {
  /**
   * Index 0 corresponds to bit 0 and index 1 to bit 1 of the mask in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("language_id", "label")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "language_id")

  /**
   * The constructor is looked up lazily and shared. Volatile makes a cached value visible to other
   * threads, and concurrent first uses may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<CustomLinkContentJson>? = null

  public override fun fromJson(reader: JsonReader): CustomLinkContentJson {
    var language_id: String? = null
    var label: String? = null
    // Bits left set mark properties missing from the JSON, which then take their defaults.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          language_id = stringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          label = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
      }
    }
    reader.endObject()
    // Clearing both bits gives -1 and ~1 and ~2 = -4, meaning both keys were present and the plain
    // constructor suffices. With only label present the mask is -3, so bit 0 makes the default
    // constructor apply language_id's default.
    if (mask == -4) {
      return CustomLinkContentJson(
          language_id = language_id,
          label = label
      )
    }
    val localConstructor: Constructor<CustomLinkContentJson>? = constructorRef
    val constructor: Constructor<CustomLinkContentJson> = localConstructor ?:
        CustomLinkContentJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // The trailing null fills the DefaultConstructorMarker parameter, which only tells the
    // synthetic constructor apart.
    return constructor.newInstance(
        language_id,
        label,
        mask,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: CustomLinkContentJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("language_id")
    stringAdapter.toJson(writer, value.language_id)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.endObject()
  }

  /**
   * A capacity of 43 is 21 prefix characters, 21 for the class name and one parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CustomLinkContentJson").append(')')
  }
}
