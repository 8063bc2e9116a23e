/*
 * Converts the ImageMetadata JSON object, which holds a single optional "image" object that is
 * parsed by the ImageMetadataContent adapter obtained from Moshi. fromJson records in a bit mask
 * whether "image" appeared. If it did, it calls the constructor directly; otherwise it uses
 * Kotlin's default-argument constructor, so the class's own default for image applies.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<ImageMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("image")

    private val imageAdapter: JsonAdapter<ImageMetadataContent> =
            moshi.adapter(ImageMetadataContent::class.java, emptySet(), "image")

    @Volatile
    private var constructorRef: Constructor<ImageMetadata>? = null

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("ImageMetadata").append(')') }

    override fun fromJson(reader: JsonReader): ImageMetadata {
        var image: ImageMetadataContent? = null
        // All bits start set; a set bit means the parameter was absent and its default should be
        // used, and a cleared bit means a value was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted here and still clears the bit, so an explicit null
                    // differs from a missing key.
                    image = imageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 0 is tracked, so 0xfffffffe means "image" was read.
        if (mask0 == 0xfffffffe.toInt()) {
            return ImageMetadata(
                image = image
            )
        }
        // Looked up once by reflection and then cached; a concurrent first call can at worst
        // repeat the lookup.
        val localConstructor: Constructor<ImageMetadata> = this.constructorRef ?:
                ImageMetadata::class.java.getDeclaredConstructor(ImageMetadataContent::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
        // Example: for {} the mask stays -1, so bit 0 is still set and the constructor substitutes
        // the default for image. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
                image,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImageMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
