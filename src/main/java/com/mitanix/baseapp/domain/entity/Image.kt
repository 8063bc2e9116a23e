/*
 * Describes an image that Moshi can read and Java serialization can store, with `equals`,
 * `hashCode` and `toString` written out over all nine fields. Every field has a default, so any
 * subset can be given; `imageId` alone defaults to a fresh random number rather than null.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonClass
import app.config.FeatureFlags
import java.io.Serializable
import java.util.UUID

@JsonClass(generateAdapter = true)
class Image(
    var title: String? = null,
    var url: String? = null,
    var uri: String? = null,
    val uuid: String? = null,
    var imageId: Long? = UUID.randomUUID().mostSignificantBits,
    var thumbnailPattern: String? = null,
    val width: Int?  = null,
    val height: Int? = null,
    val blurHash: String? = null
) : Serializable {
    companion object {
        /**
         * Sets only `url`, from the `FeatureFlags` lookup; each call still draws a new random
         * `imageId`, which `equals` compares.
         */
        fun fromBuildingImageType(buildingImageType: FeatureFlags.BuildingImageType): Image {
            return Image(
                url = FeatureFlags.ImageUrls.buildUrl(buildingImageType)
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is Image) return false

        return title == other.title &&
                url == other.url &&
                uri == other.uri &&
                uuid == other.uuid &&
                imageId == other.imageId &&
                thumbnailPattern == other.thumbnailPattern &&
                width == other.width &&
                height == other.height &&
                blurHash == other.blurHash
    }

    /**
     * Uses the multiply-by-31 scheme over the same fields as `equals`, with null counting as 0;
     * with only `imageId` = 1 set, the result is 31^4 = 923521. Changing a `var` field changes
     * this value, so an Image changed while held in a hash set or as a map key is no longer found
     * there.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + (uuid?.hashCode() ?: 0)
        result = 31 * result + (imageId?.hashCode() ?: 0)
        result = 31 * result + (thumbnailPattern?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (blurHash?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Image(" +
                "title=" + title + ", " +
                "url=" + url + ", " +
                "uri=" + uri + ", " +
                "uuid=" + uuid + ", " +
                "imageId=" + imageId + ", " +
                "thumbnailPattern=" + thumbnailPattern + ", " +
                "width=" + width + ", " +
                "height=" + height + ", " +
                "blurHash=" + blurHash + ")"
    }
}
