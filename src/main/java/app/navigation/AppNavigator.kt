/*
 * Turns navigation requests from many features into calls on numbered navigation destinations,
 * each with its argument Bundle. Methods that receive a NavigationItem usually cast its item to
 * the one type they expect, take an id or object from it and pass the destination, the item and
 * the key-value pairs to navigateToSelectedItem from BaseNavigator; the others go through the
 * private navigate, which forwards to navigateEvent. The build...Intent methods do not navigate at
 * all: they return a PendingIntent from IntentFactory.deepLinkPendingIntent for a named route. The
 * class keeps no fields of its own, so calls need no order and share no state here. Several
 * methods, under different names, reach the same destination with the same arguments.
 */
package app.navigation

import android.app.PendingIntent
import android.content.Context
import androidx.core.os.bundleOf
import androidx.navigation.fragment.FragmentNavigator
import api.result.IntentFactory
import app.content.Guide
import app.content.Place
import app.dashboard2.ContentBlock
import app.dashboard2.WidgetContent
import app.event.model.Event
import app.forum.ForumItemType
import app.forum.ForumListItem
import app.forum.ForumScreen
import parser.GalleryParser as GalleryJsonSerializer
import app.licenseplate.LicensePlateView
import app.model.CustomLink
import app.model.NavigationItem
import app.model.ScreenTab
import app.model.opening.Canteen
import app.model2.LicensePlate
import app.model2.ParkingReservation
import app.navigation2.BaseNavigator
import app.profile.adapter.MyInvitationListAdapter
import app.profile.adapter.MyReservationListAdapter
import app.reservation2.Reservation
import app.reservation2.ReservationProduct
import app.ui.actions.ScreenActions
import com.mitanix.baseapp.domain.entity.Company
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.component_booking.data.json.response.Booking
import com.mitanix.component_gallery.domain.entity.Gallery
import app.poll.PollListAdapter
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import org.joda.time.MutableInterval
import org.koin.core.component.KoinComponent
import android.os.Bundle
import com.mitanix.swp.R
import destination.navigation.DestinationNavigator
import navigation.BookingRepository
import navigation.BookingNavigator
import navigation.CanteenNavigator
import navigation.PollNavigator
import navigation.RetailerRepository
import navigation.TutorialNavigator
import navigation.GuestListRepository
import navigation.ProfileNavigator
import navigation.ReservationApi
import navigator.DashboardNavigator

/**
 * One instance implements every listed interface, so the same object can be given to each feature
 * under the interface it asks for; the overrides below hold no logic beyond choosing a destination
 * or route and building its arguments.
 */
class AppNavigator : BaseNavigator(), KoinComponent, ActivityNavigator, TutorialNavigator, ScreenActions, GuideNavigator, ReportDraftStore, ProfileNavigator, ReservationApi, PlaceNavigator, DashboardNavigator, PendingIntentFactory, GuestListRepository, LicensePlateView, EventNavigator, BookingRepository, DestinationNavigator, CanteenNavigator, PollNavigator, RetailerRepository, ForumNavigator, NeighboursNavigator, BookingNavigator {
    /**
     * Both bundle and extras default to null, so a call may give just the destination; when extras
     * is wanted without a bundle it must be passed by name, as openScreenWithCallback37 does. The
     * result is whatever navigateEvent returns.
     */
    private fun navigate(destinationId: Int, bundle: Bundle? = null, extras: FragmentNavigator.Extras? = null) = navigateEvent(destinationId, bundle, extras)

    override fun navigateToInvite() {
        navigate(1503)
    }

    override fun openScreen73() {
        navigate(73)
    }

    override fun openForumItem(forumItemType: ForumItemType, forumItemId: Long) {
        // The type is stored as the String from toString(), not as the ForumItemType itself, and
        // forumItemId goes in as a Long. openForumItemDetail and openForumListItem put the same
        // two keys in the same form.
        navigate(905, bundleOf("forumItemType" to forumItemType.toString(), "forumItemId" to forumItemId))
    }

    override fun openScreen57() {
        navigate(57)
    }

    override fun openBookingList() {
        navigate(80)
    }

    override fun openAdditionalInfo(productId: Long, reservationId: Long) {
        navigate(1305, bundleOf("productId" to productId, "reservationId" to reservationId))
    }

    override fun openBadgeDetail(badgeId: String?, extras: FragmentNavigator.Extras?) {
        // A null badgeId is still put into the Bundle, as a null entry under its key. The extras
        // go on unchanged to the navigation call, for transitions tied to shared views.
        navigate(66, bundleOf("badgeId" to badgeId), extras = extras)
    }

    override fun openScreen904() {
        navigate(904)
    }

    override fun navigateToBooking(booking: Booking, bookingAssetId: String) {
        // The Booking object itself goes into the Bundle; bundleOf accepts it only if Booking is a
        // type a Bundle can hold, such as Parcelable or Serializable, and throws
        // IllegalArgumentException otherwise.
        navigate(2001, bundleOf("booking" to booking, "bookingAssetId" to bookingAssetId))
    }

    override fun openGuideItem(guideItem: NavigationItem) {
        // The cast assumes the item is a Guide and throws ClassCastException for any other type,
        // so callers must pass items built from guides. openGuideDetail sends the same key from
        // the same type, but to destination 39.
        navigateToSelectedItem(1404, guideItem, "guideItemId" to (guideItem.item as Guide).id)
    }

    override fun showMessage(userEmail: String) {
        // The same userEmail key is sent by showTitle, navigateTo and openUrl, each to its own
        // destination (302, 301 and 407).
        navigate(500, bundleOf("userEmail" to userEmail))
    }

    override fun openReports() {
        navigate(21)
    }

    override fun hideProgress2() {
        navigate(306)
    }

    override fun hideProgress() {
        navigate(1802)
    }

    override fun openScreenWithCallback37(extras: FragmentNavigator.Extras?) {
        navigate(37, extras = extras)
    }

    override fun showLoading() {
        // Reaches the same destination as openScreen73, with no arguments.
        navigate(73)
    }

    override fun showError() {
        navigate(1803)
    }

    override fun openBookingDetail(bookingId: String) {
        navigate(2003, bundleOf("bookingId" to bookingId))
    }

    override fun openForumList(forumListType: ForumScreen?) {
        // With a type, the list opens as a single page of that type. Without one, the forum graph
        // (all its lists) opens and no arguments are passed.
        if (forumListType != null) {
            navigate(705, bundleOf("forumListType" to forumListType.toString(), "singlePage" to true))
        } else {
            navigate(R.id.screen1)
        }
    }

    override fun openCompanyFloor(company: NavigationItem, floorId: Long) {
        // Here the item is a WidgetContent.CompanyItem and the id comes from its value;
        // openCompanyFloorDetail instead expects a bare Company. floorId is passed through as
        // given.
        navigateToSelectedItem(15, company, "companyId" to (company.item as WidgetContent.CompanyItem).value.id, "floorId" to floorId)
    }

    override fun openDestinationDetail(destinationId: String) {
        navigate(2103, bundleOf("destinationId" to destinationId))
    }

    override fun openForumItemDetail(forum: NavigationItem) {
        val forumItem = (forum.item as WidgetContent.ForumItem).value
        // Unwraps the WidgetContent.ForumItem first, then sends the same two keys as
        // openForumItem, with the type as a String.
        navigateToSelectedItem(32, forum, "forumItemType" to forumItem.itemType.toString(), "forumItemId" to forumItem.itemId)
    }

    override fun openScreen51() {
        navigate(51)
    }

    override fun openScreen1100() {
        navigate(1100)
    }

    override fun openScreen702() {
        navigate(702)
    }

    override fun openPopupScreen9() {
        // showPopup is the only argument; openPopupScreen6 sends the same flag to destination 6.
        navigate(9, bundleOf("showPopup" to true))
    }

    override fun openScreen21Alt() {
        navigate(21)
    }

    override fun openCardFormatFor(cardFormat: CardFormatNewJson) {
        // onCardFormatUpdated sends the same key to the same destination; the CardFormatNewJson
        // must be a type bundleOf can store.
        navigate(83, bundleOf("cardFormat" to cardFormat))
    }

    override fun buildActionIntent(context: Context, siteIds: String?): PendingIntent {
        // No navigation happens here: the PendingIntent comes from
        // IntentFactory.deepLinkPendingIntent for the "dashboard" route. A null siteIds is still
        // added as a null entry, so the key is present either way. buildReplyIntent and
        // buildDismissIntent build the same thing.
        return IntentFactory.deepLinkPendingIntent(context, "dashboard", bundleOf("siteIds" to siteIds))
    }

    override fun openDashboardCategory(dashboardType: ScreenTab, categoryName: String) {
        // The ScreenTab value goes in as is, next to the category name as a String; bundleOf
        // throws IllegalArgumentException if ScreenTab is not a type a Bundle can hold.
        navigate(71, bundleOf("dashboardType" to dashboardType, "category" to categoryName))
    }

    override fun openPlaceDetail(place: NavigationItem?) {
        // Without a place, or with a place whose item is null, placeId falls back to 0L: place =
        // null gives null at each safe call, then the elvis yields 0L. The cast is to a nullable
        // type, so null passes it, but a non-null item of another type throws ClassCastException.
        navigate(40, bundleOf("placeId" to ((place?.item as WidgetContent.PlaceItem?)?.value?.id ?: 0L)))
    }

    override fun openRiskDetail(destinationId: String, riskId: String) {
        navigate(2105, bundleOf("destinationId" to destinationId, "riskId" to riskId))
    }

    override fun navigateToUpdate(productId: Long, reservationId: Long) {
        navigate(1309, bundleOf("productId" to productId, "reservationId" to reservationId))
    }

    override fun openReservations() {
        // openScreen25Alt and openScreen25Second reach this same destination with no arguments.
        navigate(25)
    }

    override fun openScreen25Alt() {
        navigate(25)
    }

    override fun finishNavigation() {
        navigate(202)
    }

    override fun openLicensePlateList() {
        navigate(62)
    }

    override fun openProduct(reservationProduct: NavigationItem) {
        val product = reservationProduct.item as ReservationProduct
        // Expects the item to be a ReservationProduct itself, whereas openProductItem expects the
        // WidgetContent.ReservationProductItem wrapper; both send productId, but to different
        // destinations.
        navigateToSelectedItem(1300, reservationProduct, "productId" to product.id)
    }

    override fun openCompanyScreen(companyId: Long) {
        navigate(1200, bundleOf("companyId" to companyId))
    }

    override fun openParkingReservation(parkingReservation: ParkingReservation) {
        // onLicensePlateSelected sends the same object under the same key to the same destination.
        navigate(72, bundleOf("parkingReservation" to parkingReservation))
    }

    override fun onBack() {
        navigate(406)
    }

    override fun openScreen500Alt() {
        // Reaches the destination showMessage uses, but without userEmail.
        navigate(500)
    }

    override fun buildTimedIntent(context: Context, eventItemId: Long, siteIds: String?): PendingIntent {
        // Builds a PendingIntent for the "eventDetail" route carrying the event id and siteIds;
        // nothing is navigated here.
        return IntentFactory.deepLinkPendingIntent(context, "eventDetail", bundleOf("eventItemId" to eventItemId, "siteIds" to siteIds))
    }

    override fun openProductItem(reservationProductItem: NavigationItem) {
        val product = reservationProductItem.item as WidgetContent.ReservationProductItem
        navigateToSelectedItem(26, reservationProductItem, "productId" to product.value.id)
    }

    override fun finish() {
        navigate(1501)
    }

    override fun openScreen1101() {
        navigate(1101)
    }

    override fun openScreen1409() {
        // showActionButtons is set to false; openSettings, onRetry and openScreen1407 send the
        // same flag to their own destinations.
        navigate(1409, bundleOf("showActionButtons" to false))
    }

    override fun refresh() {
        navigate(303)
    }

    override fun openCompanyFloorDetail(company: NavigationItem, floorId: Long) {
        // Takes the company id straight from a Company item, unlike openCompanyFloor, which
        // unwraps a WidgetContent.CompanyItem.
        navigateToSelectedItem(600, company, "companyId" to (company.item as Company).id, "floorId" to floorId)
    }

    override fun closeBooking() {
        navigate(2005)
    }

    override fun buildReplyIntent(context: Context, siteIds: String?): PendingIntent {
        return IntentFactory.deepLinkPendingIntent(context, "dashboard", bundleOf("siteIds" to siteIds))
    }

    override fun openBookingCreation() {
        navigate(76)
    }

    override fun openReservation(productReservation: NavigationItem) {
        // Unwraps a reservation row from MyReservationListAdapter; any other item type throws
        // ClassCastException.
        val reservation = (productReservation.item as MyReservationListAdapter.MyReservationAdapterItem.ReservationEntryItem).reservationItem
        navigateToSelectedItem(
            28, productReservation, "productId" to (reservation.reservationsProduct?.id ?: 0L), "reservationId" to reservation.id
        )
    }

    override fun openEventDetail(event: NavigationItem) {
        // Expects a bare Event and goes to destination 1000; openEvent expects a
        // WidgetContent.EventItem and goes to 20, both with the same key.
        navigateToSelectedItem(1000, event, "eventItemId" to (event.item as Event).id)
    }

    override fun onReservationDeleted() {
        navigate(1310)
    }

    override fun navigateBack() {
        navigate(1804)
    }

    override fun onCardFormatUpdated(cardFormat: CardFormatNewJson) {
        navigate(83, bundleOf("cardFormat" to cardFormat))
    }

    override fun openSettings() {
        navigate(310, bundleOf("showActionButtons" to false))
    }

    override fun openEvent(event: NavigationItem) {
        navigateToSelectedItem(20, event, "eventItemId" to (event.item as WidgetContent.EventItem).value.id)
    }

    override fun showTitle(userEmail: String) {
        navigate(302, bundleOf("userEmail" to userEmail))
    }

    override fun openParkingDetail(parkingReservation: NavigationItem) {
        // The whole ParkingReservation value goes into the Bundle rather than an id, so it must be
        // a type bundleOf can store.
        navigateToSelectedItem(
            63,
            parkingReservation,
            "parkingReservation" to (parkingReservation.item as WidgetContent.ParkingReservationItem).value
        )
    }

    /**
     * Same destination as openBookingList.
     */
    override fun openScreen80() {
        navigate(80)
    }

    override fun openPolls() {
        navigate(67)
    }

    override fun openForum() {
        // Same destination as openForumList called with null: R.id.screen1 from resources rather
        // than a numeric literal, and no arguments.
        navigate(R.id.screen1)
    }

    override fun openScreen1406() {
        navigate(1406)
    }

    override fun selectItem(webUrl: String) {
        // selectItem, openWebView and openItem are the same call, destination 70 with webUrl;
        // openWebLink differs in destination (74) and in allowing a null URL.
        navigate(70, bundleOf("webUrl" to webUrl))
    }

    override fun showReservation(reservationJson: String, reservationEdit: Boolean) {
        // The reservation arrives as a JSON string and is stored under "reservationItem"; the
        // overload openReservation(String, Boolean) uses the same keys but destination 1304.
        navigate(1306, bundleOf("reservationItem" to reservationJson, "reservationEdit" to reservationEdit))
    }

    override fun openSearch() {
        navigate(1303)
    }

    override fun openAddProduct() {
        navigate(1302)
    }

    override fun openScreen1202() {
        navigate(1202)
    }

    override fun clearSelection() {
        navigate(400)
    }

    override fun onCardFormatCreated(cardFormat: CardFormatNewJson) {
        navigate(79, bundleOf("cardFormat" to cardFormat))
    }

    override fun openScreen44() {
        navigate(44)
    }

    override fun openProductReservationEditor(productReservation: NavigationItem) {
        // Same keys and same 0L fallback as openReservation(NavigationItem), but the item here is
        // a WidgetContent.ReservationItem.
        val reservation = (productReservation.item as WidgetContent.ReservationItem).value
        navigateToSelectedItem(
            28, productReservation, "productId" to (reservation.reservationsProduct?.id
                ?: 0L), "reservationId" to reservation.id
        )
    }

    override fun buildBoxedTimedIntent(context: Context, cancelReservationId: Long?, siteIds: String?): PendingIntent {
        // cancelReservationId may be null; it is then stored as a null entry under its key rather
        // than left out.
        return IntentFactory.deepLinkPendingIntent(context, "dashboard", bundleOf("cancelReservationId" to cancelReservationId, "siteIds" to siteIds))
    }

    override fun showLicensePlateList(parkingReservation: ParkingReservation?) {
        // parkingReservation may be null and is then stored as a null entry.
        navigate(1801, bundleOf("parkingReservation" to parkingReservation))
    }

    override fun navigateWithExtras(extras: FragmentNavigator.Extras) {
        // Extras are required here and no Bundle is sent.
        navigate(1502, extras = extras)
    }

    override fun openDestinationScreen(destinationId: String) {
        navigate(2100, bundleOf("destinationId" to destinationId))
    }

    override fun openWebLink(webUrl: String?) {
        navigate(74, bundleOf("webUrl" to webUrl))
    }

    override fun openInviteVisitors() {
        navigate(42)
    }

    override fun openRiskEditor(destinationId: String, riskId: String) {
        navigate(2106, bundleOf("destinationId" to destinationId, "riskId" to riskId))
    }

    override fun dismissDialog() {
        navigate(503)
    }

    override fun openWebView(webUrl: String) {
        navigate(70, bundleOf("webUrl" to webUrl))
    }

    override fun openScreen701() {
        navigate(701)
    }

    override fun openBookingDetailById(booking: NavigationItem) {
        navigateToSelectedItem(81, booking, "bookingId" to (booking.item as WidgetContent.BookingItem).value.id)
    }

    override fun openScreen33() {
        navigate(33)
    }

    override fun onCardFormatLoaded(cardFormat: CardFormatNewJson) {
        // Differs from showCardFormatPreventClosing only in preventClosingDialog, false here and
        // true there; both go to destination 61.
        navigate(61, bundleOf("cardFormat" to cardFormat, "preventClosingDialog" to false))
    }

    override fun openScreen76Alt() {
        navigate(76)
    }

    override fun openScreen42Alt() {
        navigate(42)
    }

    override fun openScreen44Alt() {
        navigate(44)
    }

    override fun closeEditor() {
        navigate(909)
    }

    override fun onStart() {
        navigate(401)
    }

    override fun navigateToVerification() {
        // The special-offer permission's way on to the verification form (12); its 308 leads home.
        navigate(309)
    }

    override fun openInvitation(invitation: NavigationItem, showOnlyMode: Boolean) {
        val invitation1 = invitation.item as MyInvitationListAdapter.MyInvitationAdapterItem.InvitationEntryItem
        // Expects a row from MyInvitationListAdapter; openInvitationDetail sends the same keys to
        // the same destination from a WidgetContent.InvitationItem.
        navigateToSelectedItem(42, invitation, "invitationId" to invitation1.invitationItem.id, "showOnlyMode" to showOnlyMode)
    }

    override fun buildDismissIntent(context: Context, siteIds: String?): PendingIntent {
        return IntentFactory.deepLinkPendingIntent(context, "dashboard", bundleOf("siteIds" to siteIds))
    }

    override fun openContentBlock(dashboardType: ScreenTab, contentBlock: NavigationItem) {
        val block = contentBlock.item as ContentBlock
        // Although the content block arrives as a NavigationItem, this goes through navigate, not
        // navigateToSelectedItem, so only the block id is sent; openContentBlockById sends the
        // same Bundle from an id the caller already has.
        navigate(52, bundleOf("dashboardType" to dashboardType, "contentBlockId" to block.id))
    }

    override fun openScreen42Extra() {
        navigate(42)
    }

    override fun openScreen38() {
        navigate(38)
    }

    override fun openCanteenItem(canteen: NavigationItem) {
        // Expects a bare Canteen and goes to 1600; openCanteenList expects a
        // WidgetContent.CanteenItem and goes to 17 with the same key.
        navigateToSelectedItem(1600, canteen, "canteenItemId" to (canteen.item as Canteen).id)
    }

    override fun onStop() {
        navigate(307)
    }

    override fun openPopupScreen6() {
        navigate(6, bundleOf("showPopup" to true))
    }

    override fun openCanteenList(canteen: NavigationItem) {
        navigateToSelectedItem(17, canteen, "canteenItemId" to (canteen.item as WidgetContent.CanteenItem).value.id)
    }

    override fun resetState() {
        navigate(403)
    }

    override fun buildNamedIntent(context: Context, licensePlateId: String, siteIds: String?): PendingIntent {
        // Builds a PendingIntent for the "licensePlateDetail" route; licensePlateId is a non-null
        // String here.
        return IntentFactory.deepLinkPendingIntent(context, "licensePlateDetail", bundleOf("licensePlateId" to licensePlateId, "siteIds" to siteIds))
    }

    override fun openAssetDetail(bookingAssetId: String, bookingId: String) {
        navigate(2004, bundleOf("bookingAssetId" to bookingAssetId, "bookingId" to bookingId))
    }

    override fun buildOpenIntent(context: Context, siteIds: String?): PendingIntent {
        // Same "dashboard" route as buildActionIntent, plus openMenu set to true.
        return IntentFactory.deepLinkPendingIntent(context, "dashboard", bundleOf("openMenu" to true, "siteIds" to siteIds))
    }

    override fun openScreen309() {
        navigate(309)
    }

    override fun showCardFormatPreventClosing(cardFormat: CardFormatNewJson) {
        navigate(61, bundleOf("cardFormat" to cardFormat, "preventClosingDialog" to true))
    }

    override fun openItem(webUrl: String) {
        navigate(70, bundleOf("webUrl" to webUrl))
    }

    override fun openCanteens() {
        navigate(16)
    }

    override fun openLogin(ssoUuidResult: String?) {
        // ssoUuidResult may be null and is then stored as a null entry.
        navigate(5, bundleOf("ssoUuidResult" to ssoUuidResult))
    }

    override fun openScreen1102() {
        navigate(1102)
    }

    override fun openMetrics(metrics: NavigationItem) {
        navigateToSelectedItem(45, metrics, "metricsId" to (metrics.item as WidgetContent.MetricsItem).value.id)
    }

    override fun openScreen25Second() {
        navigate(25)
    }

    override fun showCardFormatMini(cardFormat: CardFormatNewJson) {
        // openCardFormat and onCardFormatSaved send the same key to the same destination.
        navigate(59, bundleOf("cardFormat" to cardFormat))
    }

    override fun openCardFormat(cardFormat: CardFormatNewJson) {
        navigate(59, bundleOf("cardFormat" to cardFormat))
    }

    override fun openPlaceItem(place: NavigationItem) {
        // Expects a bare Place; openRetailerDetail sends placeId too, but from a
        // WidgetContent.PlaceItem and to destination 53.
        navigateToSelectedItem(1410, place, "placeId" to (place.item as Place).id)
    }

    override fun openParkingReservations() {
        navigate(64)

    }

    override fun openParking() {
        // openParking and openScreen63 go to the destination openParkingDetail uses, but without
        // the parkingReservation argument.
        navigate(63)
    }

    override fun openScreen63() {
        navigate(63)

    }

    override fun openGuideDetail(guide: NavigationItem) {
        navigateToSelectedItem(39, guide, "guideItemId" to (guide.item as Guide).id)
    }

    override fun openEditor(productReservation: NavigationItem) {
        val reservation = productReservation.item as Reservation
        // Expects a Reservation and uses the same 0L productId fallback as
        // openReservation(NavigationItem); a reservation with id 7 and no product sends productId
        // 0 and reservationId 7.
        navigateToSelectedItem(1308, productReservation, "productId" to (reservation.reservationsProduct?.id ?: 0L), "reservationId" to reservation.id)
    }

    override fun openBookingAssetItem(bookingAsset: NavigationItem) {
        navigateToSelectedItem(77, bookingAsset, "bookingAssetId" to (bookingAsset.item as WidgetContent.BookingAssetItem).value.id)
    }

    override fun openScreen902() {
        navigate(902)
    }

    override fun actionFromAccessToAddLicensePlateDialog(licensePlate: LicensePlate?, preselectActive: Boolean) {
        // licensePlate may be null and is then a null entry; preselectActive is always sent.
        navigate(62, bundleOf("licensePlate" to licensePlate, "preselectActive" to preselectActive))
    }

    override fun openReservation(reservationJson: String, reservationEdit: Boolean) {
        // Overloads openReservation(NavigationItem): same name, but this one takes the reservation
        // as a JSON string plus an edit flag.
        navigate(1304, bundleOf("reservationItem" to reservationJson, "reservationEdit" to reservationEdit))
    }

    override fun openScreen84() {
        navigate(84)
    }

    override fun onRetry() {
        navigate(300, bundleOf("showActionButtons" to false))
    }

    override fun navigateTo(userEmail: String) {
        navigate(301, bundleOf("userEmail" to userEmail))
    }

    override fun openTutorial() {
        navigate(82)
    }

    override fun openScreen16Alt() {
        // Same destination as openCanteens.
        navigate(16)
    }

    override fun openInvitationDetail(invitation: NavigationItem, showOnlyMode: Boolean) {
        navigateToSelectedItem(
            42, invitation,
            "invitationId" to (invitation.item as WidgetContent.InvitationItem).value.id, "showOnlyMode" to showOnlyMode
        )

    }

    override fun openPoll(poll: NavigationItem) {
        // Puts the poll item object itself in the Bundle, taken from a PollListAdapter row, so its
        // type must be one bundleOf can store.
        navigateToSelectedItem(1900, poll, "pollItem" to (poll.item as PollListAdapter.PollAdapterItem.PollItem).pollItem)
    }

    override fun openBadgeCardFormat(badgeId: String, cardFormat: CardFormatNewJson, extras: FragmentNavigator.Extras?) {
        // openBadgeCardFormatAlt sends the same two keys and extras to destination 75.
        navigate(60, bundleOf("badgeId" to badgeId, "cardFormat" to cardFormat), extras = extras)
    }

    override fun openScreen1407() {
        navigate(1407, bundleOf("showActionButtons" to false))
    }

    override fun navigateToGuests() {
        navigate(1504)
    }

    override fun onCardFormatSaved(cardFormat: CardFormatNewJson) {
        navigate(59, bundleOf("cardFormat" to cardFormat))
    }

    override fun openUrl(userEmail: String) {
        navigate(407, bundleOf("userEmail" to userEmail))
    }

    override fun openDestinationList(destinationId: String) {
        navigate(2104, bundleOf("destinationId" to destinationId))
    }

    override fun openScreen14() {
        navigate(14)
    }

    override fun openGallery(selectedImage: Image, images: List<Image>?) {
        // With images null, the gallery holds only selectedImage at index 0; with images [a, b, c]
        // and selectedImage b, the list is passed whole and indexOf gives 1.
        val gallery = Gallery(images ?: listOf(selectedImage), images?.indexOf(selectedImage) ?: 0)
        // The Gallery is turned into a JSON string by GalleryParser, imported here as
        // GalleryJsonSerializer, so the Bundle carries only a String.
        navigate(69, bundleOf("galleryJson" to GalleryJsonSerializer.toJson(gallery)))
    }

    override fun openAdditionalEntry() {
        navigate(47)
    }

    override fun openBookingAsset(bookingAssetId: String, selectedTime: MutableInterval?) {
        // selectedTime is optional; a Joda MutableInterval is Serializable, so bundleOf stores it,
        // and null is stored as a null entry.
        navigate(2000, bundleOf("bookingAssetId" to bookingAssetId, "selectedTime" to selectedTime))
    }

    override fun close() {
        navigate(907)
    }

    override fun onCancel() {
        navigate(305)
    }

    override fun openScreen36(extras: FragmentNavigator.Extras?) {
        navigate(36, extras = extras)
    }

    override fun openRetailerDetail(retailer: NavigationItem) {
        navigateToSelectedItem(53, retailer, "placeId" to (retailer.item as WidgetContent.PlaceItem).value.id)
    }

    override fun openProfile(profileJson: String) {
        navigate(906, bundleOf("profileJson" to profileJson))
    }

    override fun openScreen24(extras: FragmentNavigator.Extras?) {
        navigate(24, extras = extras)
    }

    override fun openScreen1201() {
        navigate(1201)
    }

    override fun openScreen1103() {
        navigate(1103)
    }

    override fun openScreen903() {
        navigate(903)
    }

    override fun showLoading2() {
        navigate(402)
    }

    override fun openForumListItem(forumListItem: NavigationItem) {
        val itemType = forumListItem.item as ForumListItem
        // Same destination and keys as openForumItemDetail, but the item is a ForumListItem rather
        // than a WidgetContent.ForumItem.
        navigateToSelectedItem(32, forumListItem, "forumItemType" to itemType.itemType.toString(), "forumItemId" to itemType.itemId)
    }

    override fun openDestinationSearch(destinationId: String) {
        navigate(2102, bundleOf("destinationId" to destinationId))

    }

    override fun openContentBlockById(dashboardType: ScreenTab, contentBlockId: Long) {
        navigate(52, bundleOf("dashboardType" to dashboardType, "contentBlockId" to contentBlockId))
    }

    override fun openScreen1405() {
        navigate(1405)
    }

    override fun buildScheduledIntent(context: Context, forumItemType: ForumItemType, forumItemId: Long, siteIds: String?): PendingIntent {
        // Builds a PendingIntent for the "forumDetail" route; as in openForumItem, the type goes
        // in as its toString() form.
        return IntentFactory.deepLinkPendingIntent(
            context, "forumDetail", bundleOf("forumItemId" to forumItemId, "forumItemType" to forumItemType.toString(), "siteIds" to siteIds)
        )
    }

    override fun openScreen1500() {
        navigate(1500)
    }

    override fun onConfirm() {
        navigate(501)
    }

    override fun openDestinationMap(destinationId: String) {
        navigate(2101, bundleOf("destinationId" to destinationId))
    }

    override fun openBadgeCardFormatAlt(badgeId: String, cardFormat: CardFormatNewJson, extras: FragmentNavigator.Extras?) {
        navigate(75, bundleOf("badgeId" to badgeId, "cardFormat" to cardFormat), extras = extras)
    }

    override fun openHome() {
        navigate(1307)
    }

    override fun openScreen50() {
        navigate(50)
    }

    override fun onLicensePlateSelected(parkingReservation: ParkingReservation) {
        navigate(72, bundleOf("parkingReservation" to parkingReservation))
    }


    override fun onDone() {
        navigate(304)
    }

    override fun goBack() {
        navigate(2131362489)
    }

    override fun openAttachment(attachment: CustomLink) {
        // webUrl is null when meta is null; the key is present in the Bundle either way.
        navigate(70, bundleOf("webUrl" to attachment.meta?.primary))
    }

    override fun downloadAttachment(attachment: CustomLink) {
        // Identical to openAttachment: same destination and the same URL.
        navigate(70, bundleOf("webUrl" to attachment.meta?.primary))
    }

    // An event's custom links open (tap) and download (long tap) as a guide's attachments do.
    override fun openLink(link: CustomLink) = openAttachment(link)

    /**
     * Delegates to downloadAttachment, so it ends at the same destination and URL as openLink.
     */
    override fun onLinkOpened(link: CustomLink) = downloadAttachment(link)


    override fun openEvents() {
        navigate(707)
    }

    override fun openRetailers() {
        navigate(55)
    }
}
