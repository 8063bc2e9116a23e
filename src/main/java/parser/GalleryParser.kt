/*
 * Converts a Gallery to and from JSON with one shared Moshi adapter.
 */
package parser

import com.mitanix.component_gallery.domain.entity.Gallery
import com.squareup.moshi.Moshi

/** A gallery (its images and the one shown first) as the JSON string that travels in a bundle. */
object GalleryParser {

    private val adapter = Moshi.Builder().build().adapter(Gallery::class.java)

    /**
     * A JSON null makes fromJson return null, which !! turns into a NullPointerException.
     */
    fun parse(json: String): Gallery = adapter.fromJson(json)!!

    fun toJson(gallery: Gallery): String = adapter.toJson(gallery)
}
