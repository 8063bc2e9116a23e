/*
 * Declares navigation to guide, place, retailer, gallery and numbered screens. The numbered calls
 * that take FragmentNavigator.Extras can carry shared-element transitions; null means none.
 */
package app.navigation

import androidx.navigation.fragment.FragmentNavigator
import app.model.NavigationItem
import com.mitanix.baseapp.domain.entity.Image

/** The about screens' ways out that only AppNavigator names (guides, gallery, places and retailers, about app, neighbours); their callers still wait in pending/. */
interface GuideNavigator {
    fun openScreenWithCallback37(extras: FragmentNavigator.Extras?)
    /**
     * The place may be null.
     */
    fun openPlaceDetail(place: NavigationItem?)
    fun openScreen38()
    fun openGuideDetail(guide: NavigationItem)
    fun openScreen14()
    /**
     * The list of images may be null; the selected image may not.
     */
    fun openGallery(selectedImage: Image, images: List<Image>?)
    fun openScreen36(extras: FragmentNavigator.Extras?)
    fun openRetailerDetail(retailer: NavigationItem)
}
