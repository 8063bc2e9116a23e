/*
 * One navigation contract for everything the dashboard opens. Content arrives as NavigationItem
 * wrappers, as plain ids or as typed objects. FragmentNavigator extras, when given, carry shared
 * element transitions, and null extras navigate without them.
 */
package navigator

import androidx.navigation.fragment.FragmentNavigator
import app.forum.ForumScreen
import app.model.NavigationItem
import app.model.ScreenTab
import app.model2.ParkingReservation
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.library_access.data.json.response.CardFormatNewJson

/** The dashboard's ways out (the shell's AppNavigator implements them). */
interface DashboardNavigator {
    /** Opens a content block's detail; the item holds the ContentBlock. */
    fun openContentBlock(dashboardType: ScreenTab, contentBlock: NavigationItem)

    // The widget feed's ways out: a card of a widget, a widget's whole list (header), an item's
    // action sheet actions, the access card widgets.
    fun openContentBlockById(dashboardType: ScreenTab, contentBlockId: Long)
    /**
     * The category is chosen by its name string, within dashboardType.
     */
    fun openDashboardCategory(dashboardType: ScreenTab, categoryName: String)
    fun openForumList(forumListType: ForumScreen?)
    /**
     * openForum takes no argument, while openForumList takes a nullable ForumScreen and
     * openForumItemDetail takes an item.
     */
    fun openForum()
    fun openForumItemDetail(forum: NavigationItem)
    fun openEvents()
    /** An event of the events widget (its item a WidgetContent.EventItem). */
    fun openEvent(event: NavigationItem)
    fun openRetailers()
    fun openRetailerDetail(retailer: NavigationItem)
    /** The amenities map with the place selected (none: the building on the map). */
    fun openPlaceDetail(place: NavigationItem?)
    fun openCanteens()
    /**
     * openCanteenItem and openCanteenList both take a canteen item and differ only by name.
     */
    fun openCanteenItem(canteen: NavigationItem)
    /** A canteen of the dashboard's widgets (its item a WidgetContent.CanteenItem). */
    fun openCanteenList(canteen: NavigationItem)
    /**
     * floorId is a Long passed alongside the company's item.
     */
    fun openCompanyFloor(company: NavigationItem, floorId: Long)
    fun openScreen14()
    fun openGuideDetail(guide: NavigationItem)
    fun openScreen38()
    fun openProduct(reservationProduct: NavigationItem)
    fun openReservations()
    fun openReservation(productReservation: NavigationItem)
    fun openScreen50()
    fun openScreen51()
    /** An invitation of the dashboard's widget (its item a WidgetContent.InvitationItem). */
    fun openInvitationDetail(invitation: NavigationItem, showOnlyMode: Boolean)
    fun openParkingReservations()
    /**
     * openParkingDetail takes a list item, while openParkingReservation takes a ParkingReservation
     * itself.
     */
    fun openParkingDetail(parkingReservation: NavigationItem)
    fun openParkingReservation(parkingReservation: ParkingReservation)
    fun openPolls()
    fun openMetrics(metrics: NavigationItem)
    fun openBookingList()
    fun openBookingCreation()
    /**
     * Despite its name, it takes a NavigationItem, not an id.
     */
    fun openBookingDetailById(booking: NavigationItem)
    fun openBookingAssetItem(bookingAsset: NavigationItem)
    fun openReports()
    fun openInviteVisitors()
    fun openWebView(webUrl: String)
    fun navigateBack()
    fun refresh()
    fun openScreen24(extras: FragmentNavigator.Extras?)
    fun openScreenWithCallback37(extras: FragmentNavigator.Extras?)
    // The about widgets' ways out: the app's about screen (36); the building card opens 37.
    fun openScreen36(extras: FragmentNavigator.Extras?)
    /**
     * images may be null; selectedImage may not.
     */
    fun openGallery(selectedImage: Image, images: List<Image>?)
    fun openHome()
    fun openSettings()
    fun openScreen73()
    // The parking card's licence plates (57) and adding a licence plate (62).
    fun openScreen57()
    fun openLicensePlateList()
    /**
     * badgeId may be null here, unlike in the card format calls below.
     */
    fun openBadgeDetail(badgeId: String?, extras: FragmentNavigator.Extras?)
    /**
     * openBadgeCardFormat and openBadgeCardFormatAlt share one signature, so only the name picks
     * the destination.
     */
    fun openBadgeCardFormat(badgeId: String, cardFormat: CardFormatNewJson, extras: FragmentNavigator.Extras?)
    fun openBadgeCardFormatAlt(badgeId: String, cardFormat: CardFormatNewJson, extras: FragmentNavigator.Extras?)
    /**
     * openCardFormat and openCardFormatFor likewise differ only by name.
     */
    fun openCardFormat(cardFormat: CardFormatNewJson)
    fun openCardFormatFor(cardFormat: CardFormatNewJson)

    // The home screen's: the privacy policy (9) and the terms (6) to accept again, sign-in.
    fun openPopupScreen9()
    fun openPopupScreen6()
    /**
     * A null ssoUuidResult is accepted.
     */
    fun openLogin(ssoUuidResult: String?)
}
