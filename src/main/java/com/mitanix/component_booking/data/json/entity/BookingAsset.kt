/*
 * A bookable asset from JSON; only id and name are required, and @Json maps the snake_case keys.
 */
package com.mitanix.component_booking.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.mitanix.component_about.data.json.entity.GalleryJson
import java.io.Serializable
import org.joda.time.DateTimeZone

@JsonClass(generateAdapter = true)
@Keep
data class BookingAsset(
    val id: String,
    val name: String,
    val description: String? = null,
    val images: List<GalleryJson>? = null,
    val rank: Int? = null,
    val tags: List<Tag>? = null,
    @Json(name = "instance_counts") val instanceCounts: InstanceCounts? = null,
    val location: Location? = null,
    @Json(name = "site_id") val siteId: String? = null,
    val translations: Translations? = null,
    val settings: Settings? = null,
    @Json(name = "used_instance_tags") val usedInstanceTags: List<Tag>? = null
): Serializable {
    @Transient
    var siteTimezone: DateTimeZone? = null
    /**
     * Computed once at construction, this is true only when total equals 1.
     */
    val isSingleInstance = instanceCounts?.total ==1
}
