/*
 * Defines the gallery's two screens as a sealed set of ScreenName values.
 */
package app.gallery

import analytics.ScreenName

sealed class GalleryDestination(override val name: String) : ScreenName {

    data object GalleryList : GalleryDestination("GalleryList")

    data object GalleryDetail : GalleryDestination("GalleryDetail")

}
