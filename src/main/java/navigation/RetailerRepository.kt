package navigation

import app.model.CustomLink
import app.model.NavigationItem

/**
 * Navigation out of the about screens (about the app, guides, amenities map and filter,
 * retailers); the app's navigator implements it.
 */
interface RetailerRepository {

    /** Opens the detail of the place that the item holds, from the retailer list. */
    fun openPlaceItem(place: NavigationItem)

    /** Opens the detail of the guide that the item holds, from the guide list. */
    fun openGuideItem(guideItem: NavigationItem)

    /** Opens the amenities filter over the map. */
    fun openScreen1405()

    /** Goes back from the amenities filter to the map. */
    fun openScreen1406()

    /** Opens the terms from the about-the-app screen. */
    fun openScreen1407()

    /** Opens the privacy policy from the about-the-app screen. */
    fun openScreen1409()

    /** Opens a guide's attachment. */
    fun openAttachment(attachment: CustomLink)

    /** Downloads a guide's attachment. */
    fun downloadAttachment(attachment: CustomLink)
}
