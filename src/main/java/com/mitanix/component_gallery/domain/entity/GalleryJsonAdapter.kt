/*
 * Converts Gallery to and from a JSON object where "images" is required and "initialPosition" is
 * optional. fromJson tracks the optional key in mask0. When that key is missing, it builds the
 * object through a cached reflective constructor that applies Gallery's own default position.
 * toJson always writes both keys.
 */
package com.mitanix.component_gallery.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.mitanix.baseapp.domain.entity.Image
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GalleryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Gallery>() {
  private val options: JsonReader.Options = JsonReader.Options.of("images", "initialPosition")

  /**
   * Types.newParameterizedType describes List<Image>, so the delegate adapter reads each array
   * element as an Image.
   */
  private val imagesAdapter: JsonAdapter<List<Image>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Image::class.java), emptySet(), "images")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "initialPosition")

  @Volatile
  private var constructorRef: Constructor<Gallery>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Gallery").append(')') }

  override fun fromJson(reader: JsonReader): Gallery {
    var images: List<Image>? = null
    var initialPosition: Int? = 0
    // Bit 1 stands for initialPosition, the second constructor parameter, and is cleared only when
    // that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> images = imagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images", reader)
        1 -> {
          initialPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("initialPosition",
              "initialPosition", reader)
          // Clearing bit 1 of -1 gives 0xFFFFFFFD, the value the check after the loop compares
          // against.
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"images":[]} leaves mask0 at -1, so this check fails and the reflective
    // constructor sees bit 1 set and uses Gallery's default rather than the placeholder 0 passed
    // in.
    if (mask0 == 0xFFFFFFFD.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Gallery(
          images = images ?: throw Util.missingProperty("images", "images", reader),
          initialPosition = initialPosition as Int
      )
    }
    val localConstructor: Constructor<Gallery>? = this.constructorRef
    return when (localConstructor) {
      null -> {
        // This is the first time this method is called, set up reflection
        val constructor = Gallery::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
        constructor
      }
      else -> localConstructor
    }.newInstance(
          images ?: throw Util.missingProperty("images", "images", reader),
          initialPosition,
          mask0,
          null
      )
  }

  override fun toJson(writer: JsonWriter, `value_`: Gallery?) {
    // A null value is rejected; nullable values need nullSafe().
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("images")
    imagesAdapter.toJson(writer, `value_`.images)
    writer.name("initialPosition")
    intAdapter.toJson(writer, `value_`.initialPosition)
    writer.endObject()
  }
}
