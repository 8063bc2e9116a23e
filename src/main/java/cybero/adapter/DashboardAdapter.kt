/*
 * Turns the dashboard's list of widgets into RecyclerView rows. Each entry pairs a WidgetItem with
 * its WidgetContent rows, and the widget type's ordinal becomes the view type; onCreateViewHolder
 * turns that ordinal back into a WidgetType to choose a layout and a holder. Taps inside a widget
 * reach the shared actionListener, and header taps reach resultCallback, which onBindViewHolder
 * hands to every holder. Both either call a constructor lambda or open a screen through the
 * injected DashboardNavigator, and some log a Firebase event tagged with the dashboardType's
 * analytics screen first. Nested lists share one RecycledViewPool and the caller's
 * widgetScrollStates map, and authorizeTimestamp is read only when a company is tapped.
 */
package cybero.adapter

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import app.App
import access.cards.AccessCardsViewModel
import androidx.recyclerview.widget.ListAdapter
import analytics.ActionName as AnalyticsAction
import analytics.ScreenViewName
import app.analytics.logContentAction
import app.analytics.logEvent
import app.analytics5.ActionEvent as AboutAction
import app.analytics5.AboutScreen
import app.analytics5.Section as ProfileSection
import app.analytics.events.ContentEvent as NeighbourContent
import app.analytics.events.NeighbourEvent
import app.analytics.events.UiEvent
import app.analytics.events2.ContentScreenEvent
import app.analytics.events2.NavigationEvent
import app.analytics.reservation.ReservationAction
import app.analytics.reservation.ReservationContent
import app.analytics.reservation.ReservationSection
import analytics.events.AnalyticsEvent as RestaurantAction
import analytics.events.ContentEvent as RestaurantContent
import analytics.events.RestaurantEvent as RestaurantSection
import app.analytics.events2.ContentEvent as EventType
import app.analytics3.ContentEventKind
import app.analytics3.EventKind
import app.analytics3.TrackingAction
import app.analytics4.ActionEvent
import app.analytics4.ContentEvent
import app.analytics4.Section
import com.mitanix.swp.R
import app.dashboard2.WidgetContent
import app.dashboard2.WidgetItem
import app.dialog.ItemClickEvent
import app.forum.ForumScreen
import app.model.NavigationItem
import app.model.ScreenTab
import app.model.opening.Canteen
import navigator.DashboardNavigator
import app.settings.SettingsRepository
import app.store.SingleEventLiveData
import app.ui.holder.AboutGuidesViewHolder
import app.ui.holder.AccessCardWidgetHolder as AccessCardViewHolder
import app.ui.holder.ActionWidgetHolder
import app.ui.holder.BaseViewHolder
import app.ui.holder.ComposeViewHolder
import app.ui.holder.GalleryViewHolder
import app.ui.holder.LicensePlateCardViewHolder
import app.ui.holder.LunchMenuViewHolder
import app.ui.holder.MapsButtonViewHolder
import app.ui.holder.GalleryViewHolder2
import app.ui.holder.OnboardingViewHolder
import app.ui.holder.PendingUserViewHolder
import app.ui.holder.PollsViewHolder
import app.ui.holder.ProfileViewHolder
import app.ui.holder.PublicTransportViewHolder
import app.ui.holder.WidgetHeaderViewHolder
import app.whatnow.WhatNow
import widget.WidgetType
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Every constructor parameter is a callback into the hosting screen or state the host owns. Kotlin
 * passes the MutableMap by reference, so widgetScrollStates outlives any single holder that
 * receives it.
 */
class DashboardAdapter(
    private val lifecycleOwnerCallback: () -> LifecycleOwner,
    private val widgetScrollStates: MutableMap<String, Parcelable>,
    private val dashboardType: ScreenTab,
    private val onCanteenTakeOrPickPhoto: ((Any?) -> Unit) -> Unit,
    private val onShowGalleryCallback: (image: Image, list: List<Image>?) -> Unit,
    private val onShowBuildingGalleryCallback: (image: Image, list: List<Image>?) -> Unit,
    private val onNavigateToBuilding: () -> Unit,
    private val updateTimesEvent: SingleEventLiveData,
    private val onEmailClicked: (email: String) -> Unit,
    private val onSendFeedbackClicked: (feedbackTitle: String) -> Unit,
    private val onCallClicked: (phone: String) -> Unit,
    private val onBrowseClicked: (url: String) -> Unit,
    private val onSelectItem: (NavigationItem) -> Unit,
    private val onGeneratedCardClicked: (
        badgeId: String,
        cardFormat: CardFormatNewJson,
        extras: FragmentNavigator.Extras?,
    ) -> Unit,
    private val onWalletCardClicked: (badgeId: String, cardFormat: CardFormatNewJson, extras: FragmentNavigator.Extras?) -> Unit,
    private val onRenriVanClicked: (s: String?, extras: FragmentNavigator.Extras?) -> Unit,
    private val onIssueCardClicked: (cardFormat: CardFormatNewJson) -> Unit,
    private val onParkingCardClicked: () -> Unit,
    private val onAddLicensePlateClicked: () -> Unit,
    private val onSwitchActiveBadgeClicked: () -> Unit,
    private val sendAnalyticsEvent: SingleEventLiveData,
) : ListAdapter<Pair<WidgetItem, List<WidgetContent>>, BaseViewHolder>(EqualsCallback), KoinComponent {

    // Passed unchanged to openCompanyFloor on each company tap. It stays 0 until the owner assigns
    // a value.
    var authorizeTimestamp: Long = 0L

    // Created once per adapter and passed to the onboarding, guides, polls, lunch menu and generic
    // list holders, so any RecyclerViews they attach it to draw on one shared set of recycled
    // views.
    private val recycledViewPool = RecycledViewPool()

    // Koin resolves this lazily on first use. Every logEvent and logContentAction call in this
    // file writes to it.
    private val logger: FirebaseAnalytics by inject()

    // Lazily resolved from Koin. Every open* navigation call in this file goes through it.
    private val dashboardViewModel by inject<DashboardNavigator>()

    // Read only by onDismiss, to build the feedback title.
    private val userStore by inject<SettingsRepository>()

    // Handed only to the access-card holder.
    private val cardStore by inject<AccessCardsViewModel>()

    // One listener instance is shared by every holder that takes one. Each override either
    // forwards straight to a constructor lambda or opens a screen through the navigator, sometimes
    // logging an analytics event first.
    private val actionListener = object : NavigationActions() {
        override fun onCompanySelected(company: NavigationItem) {
            // Sends whatever authorizeTimestamp holds at the moment of the tap, which is 0 unless
            // the owner has set it.
            dashboardViewModel.openCompanyFloor(company, authorizeTimestamp)
        }

        override fun onRefresh() {
            // A refresh request from a widget is routed to the parking-card callback, not to any
            // data reload in this adapter.
            onParkingCardClicked()
        }

        override fun onEmailCompose(email: String) {
            // Logs the EmailTap action against this dashboard's analytics screen before handing
            // the address to the host.
            logEvent(
                logger,
                ContentScreenEvent.ContentScreen,
                dashboardType.analyticsScreen,
                bundleOf("action" to AboutAction.EmailTap.name),
            )
            onEmailClicked(email)
        }

        override fun onDocumentOpened(documentUrl: String) {
            // Uses the same event shape as the email tap, with OpenDocument as the action. The URL
            // then goes to onBrowseClicked, not to the in-app web view that onWebUrlOpened uses.
            logEvent(
                logger,
                ContentScreenEvent.ContentScreen,
                dashboardType.analyticsScreen,
                bundleOf("action" to AboutAction.OpenDocument.name),
            )
            onBrowseClicked(documentUrl)
        }

        override fun onBack() {
            // Its one caller is the not-signed visitor's card (GalleryViewHolder2), whose button means sign in.
            dashboardViewModel.openLogin(null)
        }

        override fun onDone() {
            // The done action maps to adding a license plate.
            onAddLicensePlateClicked()
        }

        override fun onDismiss() {
            // Logs a FeedbackTap action, then asks the host to open feedback.
            logEvent(
                logger,
                ContentScreenEvent.ContentScreen,
                dashboardType.analyticsScreen,
                bundleOf("action" to AboutAction.FeedbackTap.name),
            )
            // The title comes from the settings state's generalValue. If that state or value is
            // null, the default_feedback string resource is used instead.
            onSendFeedbackClicked(
                userStore.valueState.value?.generalValue
                    ?: App.instance.getString(R.string.default_feedback),
            )
        }

        override fun onPhoneCall(phone: String) {
            // Logs a CallTap action with no context key, which distinguishes it from the profile
            // call tap in onExtrasReceived.
            logEvent(
                logger,
                ContentScreenEvent.ContentScreen,
                dashboardType.analyticsScreen,
                bundleOf("action" to AboutAction.CallTap.name),
            )
            onCallClicked(phone)
        }

        override fun onNextAction(whatNow: NavigationItem) {
            // The hard cast assumes the item wraps a WidgetContent.WhatNowItem; any other item
            // type throws ClassCastException here.
            when ((whatNow.item as WidgetContent.WhatNowItem).value) {
                WhatNow.FACILITY_REPORT -> {
                    // Each branch logs its own NavigationEvent through logAction before
                    // navigating, so every WhatNow choice gets a distinct event.
                    logAction(NavigationEvent.WhatNowFacilityReportTap)
                    dashboardViewModel.openReports()
                }
                WhatNow.NAVIGATION -> {
                    logAction(NavigationEvent.WhatNowNavigateToBuildingTap)
                    onNavigateToBuilding()
                }
                WhatNow.INVITE -> {
                    logAction(NavigationEvent.WhatNowInvitationTap)
                    dashboardViewModel.openInviteVisitors()
                }
            }
        }

        // onItemChosen, onItemDeleted and onItemEdited all pass the item to the same onSelectItem
        // callback, so the host sees one kind of call for all three.
        override fun onItemChosen(selectedItem: NavigationItem) {
            onSelectItem(selectedItem)
        }

        override fun onItemDeleted(selectedItem: NavigationItem) {
            // The item's action sheet offers the deletion.
            onSelectItem(selectedItem)
        }

        override fun onPhotoCaptureRequested(takenPhotoUriCallback: Function1<*, *>?) {
            // The listener's parameter is a star-projected Function1, so it is cast to (Any?) ->
            // Unit for the host. The argument type is not checked at runtime, and the target type
            // is non-null, so a null argument fails this cast.
            @Suppress("UNCHECKED_CAST")
            onCanteenTakeOrPickPhoto(takenPhotoUriCallback as (Any?) -> Unit)
        }

        override fun onArgumentsSet(extras: FragmentNavigator.Extras) {
            // Passes the navigation extras straight to the navigator, with no logging.
            dashboardViewModel.openScreenWithCallback37(extras)
        }

        override fun onBadgeShown(
            badgeId: String,
            cardFormat: CardFormatNewJson,
            extras: FragmentNavigator.Extras?,
        ) {
            // Generated-card taps go to onGeneratedCardClicked, while onBadgeOpened below goes to
            // onWalletCardClicked. Both pass the same badge id, card format and optional
            // transition extras.
            onGeneratedCardClicked(badgeId, cardFormat, extras)
        }

        override fun onItemSelected(selectedItem: NavigationItem) {
            // The hard cast assumes a ContentBlockItem. Its value's id, together with this
            // adapter's dashboardType, selects the block to open.
            val id = (selectedItem.item as WidgetContent.ContentBlockItem).value.id
            dashboardViewModel.openContentBlockById(dashboardType, id)
        }

        override fun onBadgeOpened(
            badgeId: String,
            cardFormat: CardFormatNewJson,
            extras: FragmentNavigator.Extras?,
        ) {
            onWalletCardClicked(badgeId, cardFormat, extras)
        }

        override fun onQueryChanged(type: String?, extras: FragmentNavigator.Extras?) {
            // type may be null and is passed through unchanged.
            onRenriVanClicked(type, extras)
        }

        override fun onGuideOpened(guide: NavigationItem) {
            dashboardViewModel.openGuideDetail(guide)
        }

        override fun onExtrasReceived(extras: FragmentNavigator.Extras) {
            // Logs CallTap with a Profile context. Only that context key separates it from the
            // plain call tap logged by onPhoneCall.
            logEvent(
                logger,
                ContentScreenEvent.ContentScreen,
                dashboardType.analyticsScreen,
                bundleOf(
                    "action" to AboutAction.CallTap.name,
                    "context" to ProfileSection.Profile.name,
                ),
            )
            dashboardViewModel.openScreen24(extras)
        }

        override fun onCanteenSelected(canteen: NavigationItem) {
            // The whole NavigationItem goes to the navigator, unlike the header path, which builds
            // an ItemClickEvent.
            dashboardViewModel.openCanteenList(canteen)
        }

        override fun onWebUrlOpened(webUrl: String) {
            dashboardViewModel.openWebView(webUrl)
        }

        override fun onItemEdited(selectedItem: NavigationItem) {
            onSelectItem(selectedItem)
        }

        override fun onWidgetImageSelected(widgetContent: Class<*>, selectedImage: Image, list: List<*>?) {
            // widgetContent is ignored here. The images go to the building gallery without any
            // logging, unlike onWidgetImagePicked.
            @Suppress("UNCHECKED_CAST")
            onShowBuildingGalleryCallback(selectedImage, list as List<Image>?)
        }

        override fun onRetailerSelected(retailer: NavigationItem) {
            dashboardViewModel.openRetailerDetail(retailer)
        }

        override fun onWidgetImagePicked(widgetContent: Class<*>, selectedImage: Image, list: List<*>?) {
            // Only canteen widgets log a Gallery screen view. Every widget type still opens the
            // gallery below.
            if (widgetContent == WidgetContent.CanteenItem::class.java) {
                logEvent(
                    logger,
                    ScreenViewName.instance,
                    dashboardType.analyticsScreen,
                    bundleOf("screen_class" to AboutScreen.Gallery.name),
                )
            }
            // The cast to List<Image>? does not check the elements; a wrong element type only
            // fails when the host reads it as an Image.
            @Suppress("UNCHECKED_CAST")
            onShowGalleryCallback(selectedImage, list as List<Image>?)
        }

        override fun onNavigate(extras: FragmentNavigator.Extras?) {
            // Extras may be null and are forwarded as they are.
            dashboardViewModel.openScreen36(extras)
        }
    }

    // Handles clicks on the widget headers.
    private val resultCallback: (HeaderClickEvent) -> Unit = { model ->
        when (model.widgetType) {
            // The four feed widgets share one branch. FORUM has no case of its own in the inner
            // when, so it reaches the else and gets ForumScreen.POST with Section.Forum.
            WidgetType.NEWS,
            WidgetType.MARKET,
            WidgetType.SPECIAL_OFFERS,
            WidgetType.FORUM,
            -> {
                val (forumScreen, analyticsSection) = when (model.widgetType) {
                    // For example, NEWS yields ForumScreen.NEWS and Section.News, which are
                    // destructured into forumScreen and analyticsSection.
                    WidgetType.NEWS -> ForumScreen.NEWS to Section.News

                    WidgetType.MARKET -> ForumScreen.MARKET to Section.Market

                    WidgetType.SPECIAL_OFFERS -> ForumScreen.SPECIAL_OFFER to Section.Offer

                    else -> ForumScreen.POST to Section.Forum
                }

                // Navigates first and then logs a MoreTap event with the section chosen above. The
                // EVENTS branch below does the reverse order.
                dashboardViewModel.openForumList(forumScreen)
                logContentAction(
                    logger,
                    EventType.Content,
                    null,
                    ActionEvent.MoreTap,
                    analyticsSection,
                    ContentEvent.Content,
                    dashboardType.analyticsScreen,
                )
            }

            WidgetType.EVENTS -> {
                // Logs with the analytics3 event types, then opens the events list.
                logContentAction(
                    logger,
                    EventType.Content,
                    null,
                    TrackingAction.MoreTap,
                    EventKind.Event,
                    ContentEventKind.Content,
                    dashboardType.analyticsScreen,
                )
                dashboardViewModel.openEvents()
            }

            WidgetType.COMMUNITY -> {
                dashboardViewModel.openForum()
            }

            WidgetType.LUNCHMENU -> {
                // itemId is used as a canteen id only when it is a Long. Null or any other type
                // gives 0.
                val id = (model.itemId as? Long) ?: 0L
                // Wraps a Canteen built from only that id and an empty name as an ItemClickEvent
                // at position 0.
                dashboardViewModel.openCanteenList(
                    ItemClickEvent(
                        item = WidgetContent.CanteenItem(Canteen(id = id, "")),
                        position = 0,
                    ),
                )
            }

            WidgetType.RESERVATIONS_ACTIVE -> {
                // isMoreButton chooses the logged action: Open for the more button, Close
                // otherwise. Both paths then open the same screen.
                if (model.isMoreButton) {
                    logContentAction(
                        logger,
                        EventType.Content,
                        null,
                        ReservationAction.Open,
                        ReservationSection.Reservation,
                        ReservationContent.Reservation,
                        dashboardType.analyticsScreen,
                    )
                } else {
                    logContentAction(
                        logger,
                        EventType.Content,
                        null,
                        ReservationAction.Close,
                        ReservationSection.Reservation,
                        ReservationContent.Reservation,
                        dashboardType.analyticsScreen,
                    )
                }
                dashboardViewModel.openScreen50()
            }

            WidgetType.RESERVATION_PRODUCTS -> {
                // Same split as the active reservations, but with Cancel instead of Close and the
                // Market section, followed by the reservations list.
                if (model.isMoreButton) {
                    logContentAction(
                        logger,
                        EventType.Content,
                        null,
                        ReservationAction.Open,
                        ReservationSection.Market,
                        ReservationContent.Reservation,
                        dashboardType.analyticsScreen,
                    )
                } else {
                    logContentAction(
                        logger,
                        EventType.Content,
                        null,
                        ReservationAction.Cancel,
                        ReservationSection.Market,
                        ReservationContent.Reservation,
                        dashboardType.analyticsScreen,
                    )
                }
                dashboardViewModel.openReservations()
            }

            WidgetType.COMPANIES -> {
                // Logs a MoreTap with the neighbour event types before opening the companies
                // screen.
                logContentAction(
                    logger,
                    EventType.Content,
                    null,
                    UiEvent.MoreTap,
                    NeighbourEvent.Neighbour,
                    NeighbourContent.Content,
                    dashboardType.analyticsScreen,
                )

                dashboardViewModel.openScreen14()
            }

            WidgetType.POLLS -> {
                dashboardViewModel.openPolls()
            }

            WidgetType.INVITATIONS -> {
                dashboardViewModel.openScreen51()
            }

            WidgetType.PARKING_USER_RESERVATIONS -> {
                dashboardViewModel.openParkingReservations()
            }

            WidgetType.ONBOARDING -> {
                // Onboarding and about-guide headers open the same screen.
                dashboardViewModel.openScreen38()
            }

            WidgetType.ABOUT_GUIDES -> {
                dashboardViewModel.openScreen38()
            }

            WidgetType.NEIGHBORHOOD_RETAILERS -> {
                dashboardViewModel.openRetailers()
            }

            WidgetType.RESTAURANTS -> {
                // Logs a MoreTap with the restaurant event types, then opens the canteens list.
                logContentAction(
                    logger,
                    EventType.Content,
                    null,
                    RestaurantAction.MoreTap,
                    RestaurantSection.Restaurant,
                    RestaurantContent.Content,
                    dashboardType.analyticsScreen,
                )
                dashboardViewModel.openCanteens()
            }

            WidgetType.AMENITIES_EMPTY -> {
                // Reuses the host's building navigation, the same one the WhatNow NAVIGATION
                // choice uses.
                onNavigateToBuilding()
            }

            WidgetType.CONTENT_BLOCK -> {
                // Here itemId must be a String. A null or any other type throws at this hard cast,
                // unlike the safe cast used for LUNCHMENU.
                dashboardViewModel.openDashboardCategory(dashboardType, model.itemId as String)
            }

            WidgetType.BOOKINGS -> {
                dashboardViewModel.openBookingList()
            }

            WidgetType.BOOKING_ASSETS -> {
                // This is the last handled type. Any type not listed in this when, such as ACCESS
                // or GALLERY, falls to the empty else and the header tap is ignored.
                dashboardViewModel.openBookingCreation()
            }

            else -> {
            }
        }
    }

    // The enum ordinal is the view type, and onCreateViewHolder recovers the type with
    // WidgetType.entries[viewType]. Rows of one widget type therefore only reuse holders of that
    // type.
    override fun getItemViewType(position: Int): Int = getItem(position).first.widgetType.ordinal

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Destructures the pair into the header item and its content rows.
        val (first, widgetData) = getItem(position)
        // The same resultCallback goes to every holder on every bind, so all header taps end in
        // the one when over widgetType.
        holder.bind(first, widgetData, resultCallback)
    }

    // Logs a ContentScreen event that carries only the action name. It is used by the WhatNow
    // branches.
    private fun logAction(action: AnalyticsAction) {
        logEvent(
            logger,
            ContentScreenEvent.ContentScreen,
            dashboardType.analyticsScreen,
            bundleOf("action" to action.name),
        )
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Runs the holder's own onRecycled hook after RecyclerView's default handling, each time a
        // holder is recycled.
        holder.onRecycled()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        when (WidgetType.entries[viewType]) {
            WidgetType.ONBOARDING -> {
                // Onboarding and about guides inflate the same horizontal-list layout, but their
                // view types differ, so their holders are never swapped.
                val resource = R.layout.widget_horizontal_list
                OnboardingViewHolder(
                    parent.inflateLayout(resource),
                    lifecycleOwnerCallback,
                    actionListener,
                    recycledViewPool,
                    widgetScrollStates,
                    sendAnalyticsEvent,
                )
            }

            WidgetType.ABOUT_GUIDES -> {
                val resource = R.layout.widget_horizontal_list
                AboutGuidesViewHolder(
                    parent.inflateLayout(resource),
                    lifecycleOwnerCallback,
                    actionListener,
                    recycledViewPool,
                    widgetScrollStates,
                    sendAnalyticsEvent,
                )
            }

            WidgetType.POLLS -> {
                // Polls get the same set of dependencies as the onboarding and guides holders.
                val resource = R.layout.widget_polls
                PollsViewHolder(
                    parent.inflateLayout(resource),
                    lifecycleOwnerCallback,
                    actionListener,
                    recycledViewPool,
                    widgetScrollStates,
                    sendAnalyticsEvent,
                )
            }

            WidgetType.LUNCHMENU -> {
                // The lunch menu holder also receives dashboardType, placed before the lifecycle
                // owner callback.
                val resource = R.layout.widget_lunch_menu
                LunchMenuViewHolder(
                    parent.inflateLayout(resource),
                    dashboardType,
                    lifecycleOwnerCallback,
                    actionListener,
                    recycledViewPool,
                    widgetScrollStates,
                    sendAnalyticsEvent,
                )
            }

            WidgetType.ACCESS -> {
                val resource = R.layout.widget_access
                // The access holder alone receives the injected cardStore, and it gets no recycled
                // view pool.
                AccessCardViewHolder(
                    parent.inflateLayout(resource),
                    lifecycleOwnerCallback,
                    actionListener,
                    widgetScrollStates,
                    dashboardType,
                    sendAnalyticsEvent,
                    cardStore,
                )
            }

            WidgetType.LICENSE_PLATE -> {
                val resource = R.layout.widget_license_plate
                // This holder takes only the view and the shared listener, which routes its done
                // action to onAddLicensePlateClicked.
                LicensePlateCardViewHolder(
                    parent.inflateLayout(resource),
                    actionListener,
                )
            }

            WidgetType.TRANSPORTS -> {
                val resource = R.layout.widget_public_transport
                // The transport holder gets no listener; it receives updateTimesEvent instead.
                PublicTransportViewHolder(
                    parent.inflateLayout(resource),
                    lifecycleOwnerCallback,
                    updateTimesEvent,
                )
            }

            WidgetType.GALLERY -> {
                val resource = R.layout.widget_gallery
                // Image taps from this holder can reach onWidgetImageSelected or
                // onWidgetImagePicked on the shared listener.
                GalleryViewHolder(
                    parent.inflateLayout(resource),
                    actionListener,
                )
            }

            WidgetType.PROFILE -> {
                val resource = R.layout.widget_profile
                // Takes only the view and the shared listener.
                ProfileViewHolder(
                    parent.inflateLayout(resource),
                    actionListener,
                )
            }

            WidgetType.SINGLE_BADGE_TOGGLE -> {
                val resource = R.layout.widget_single_badge_toggle
                // Built from the view alone, with no listener or callbacks.
                ComposeViewHolder(
                    parent.inflateLayout(resource),
                )
            }

            WidgetType.NOT_SIGNED_USER -> {
                val resource = R.layout.widget_not_signed_user
                // The not-signed-user card gets the shared listener, whose onBack opens the login
                // screen.
                GalleryViewHolder2(
                    parent.inflateLayout(resource),
                    actionListener,
                )
            }

            WidgetType.PENDING_USER -> {
                val resource = R.layout.widget_pending_user
                // Built from the view alone.
                PendingUserViewHolder(
                    view = parent.inflateLayout(resource),
                )
            }

            WidgetType.MESSAGE -> {
                val resource = R.layout.widget_message
                // Built from the view alone, with no listener.
                ActionWidgetHolder(
                    parent.inflateLayout(resource),
                )
            }

            WidgetType.AMENITIES_EMPTY -> {
                val resource = R.layout.widget_amenities_empty
                // This holder gets no listener. Its only route back to the adapter is the
                // resultCallback passed in onBindViewHolder, whose AMENITIES_EMPTY branch calls
                // onNavigateToBuilding.
                MapsButtonViewHolder(
                    parent.inflateLayout(resource),
                )
            }

            else -> {
                // Every other type, including the feed, events, reservation, restaurant and
                // booking widgets, uses the generic list layout and holder.
                val resource = R.layout.widget_list
                WidgetHeaderViewHolder(
                    item = parent.inflateLayout(resource),
                    onActionClickListener = actionListener,
                    outerRecycledViewPool = recycledViewPool,
                    widgetScrollStates = widgetScrollStates,
                    dashboardType = dashboardType,
                    lifecycleOwnerCallback = lifecycleOwnerCallback,
                    sendAnalyticsEvent = sendAnalyticsEvent,
                )
            }
        }

    // Inflates with attachToRoot set to false because RecyclerView attaches item views itself. The
    // parent is still passed so the root's LayoutParams are resolved against it.
    private fun ViewGroup.inflateLayout(@LayoutRes layoutRes: Int) =
        LayoutInflater.from(context).inflate(layoutRes, this, false)

    // Compares whole Pair values, which relies on equals of WidgetItem and of the content list.
    object EqualsCallback : DiffUtil.ItemCallback<Pair<WidgetItem, List<WidgetContent>>>() {
        // An item counts as the same only when the entire pair is equal, so any change to a
        // widget's header or contents makes DiffUtil treat it as a removal plus an insertion.
        override fun areItemsTheSame(oldItem: Pair<WidgetItem, List<WidgetContent>>, newItem: Pair<WidgetItem, List<WidgetContent>>) = oldItem == newItem

        // DiffUtil calls this only after areItemsTheSame has returned true. The pairs are then
        // equal, so their widget types match and this returns true.
        override fun areContentsTheSame(oldItem: Pair<WidgetItem, List<WidgetContent>>, newItem: Pair<WidgetItem, List<WidgetContent>>) = oldItem.first.widgetType == newItem.first.widgetType
    }
}
