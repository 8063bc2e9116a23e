/*
 * Backs a dashboard screen. It exposes dashboard, widget, user and access-message data from the
 * injected repositories as LiveData, and turns actions on the currently selected widget item into
 * use-case or navigator calls. Lifecycle callbacks drive loading: onStart refreshes the dashboard,
 * onResume starts widget observation and asks for an access-message refresh, and onPause stops
 * widget observation. Action methods read selectedItem at call time and cast its item to the
 * expected WidgetContent subtype. A successful network call leads to a dashboard refresh, and
 * connection failures and errors become toasts.
 */
package com.mitanix.feature_dashboard.ui.viewmodel

import app.invite.InvitationViewModel as InvitationRepository
import com.mitanix.swp.R.string as ErrorMessage
import app.model.ScreenTab
import app.invitation.DeclineInvitationUseCase as DeleteInvitationUseCase
import app.invitation.AcceptInvitationUseCase as ResendInvitationUseCase
import app.reservation3.CancelReservation
import app.access.badge.ParkingReservationCanceller
import app.access.badge.ReleaseParkingInteractor
import app.analytics.events2.NavigationEvent
import app.analytics.events2.DashboardEvent
import app.analytics.events2.ContentScreenEvent
import app.dashboard.DashboardViewModel2 as DashboardRepository
import app.dashboard.DashboardViewModel3 as DashboardWidgetRepository
import app.dashboard2.Dashboard
import app.dashboard2.WidgetContent
import app.result.Result
import navigator.DashboardNavigator
import app.repository.AppStateRepository
import app.repository.SignedInUserStore as SignedInUserRepository
import analytics.logAction
import app.util.ToastUtil
import access.cards.AccessStatusViewModel as AccessMessageListRepository
import access.cards.CardFormatViewModel as CardFormatRepository
import access.cards.AccessCardsViewModel as SingleBadgeMessageRepository
import app.store.SingleEventLiveData
import app.work.CoroutineLauncher.launch
import util.Nullables.invokeIfBothNotNull as ifBothNotNull
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import android.os.Parcelable
import app.model.NavigationItem
import androidx.navigation.fragment.FragmentNavigator
import selection.ItemSelectionHandler
import selection.SelectedItem

/**
 * dashboardType is used only to pick the analytics screen in refreshDashboard. showToolbar and
 * showSwipeToRefresh are exposed unchanged for the view to read.
 */
class MainboardViewModel(
    val dashboardType: ScreenTab,
    val showToolbar: Boolean,
    val showSwipeToRefresh: Boolean,
    private val dashboardRepository: DashboardRepository,
    private val dashboardWidgetRepository: DashboardWidgetRepository,
    private val signedInUserRepository: SignedInUserRepository,
    private val appStateRepository: AppStateRepository,
    private val dashboardNavigator: DashboardNavigator,
    private val deleteInvitationUseCase: DeleteInvitationUseCase,
    private val resendInvitationUseCase: ResendInvitationUseCase,
    private val deleteReservationUseCase: CancelReservation,
    private val deleteParkingReservationUseCase: ParkingReservationCanceller,
    private val releaseParkingReservationUseCase: ReleaseParkingInteractor,
    private val invitationRepository: InvitationRepository,
    private val accessMessageListRepository: AccessMessageListRepository,
    singleBadgeMessageRepository: SingleBadgeMessageRepository,
    private val cardFormatRepository: CardFormatRepository,
    private val firebaseAnalytics: FirebaseAnalytics
) : ViewModel(), ProgressViewModel, ItemSelectionHandler {

    // True while the dashboard or its widgets are loading
    val toolbarState = MediatorLiveData<Boolean>()

    // True while the dashboard is refreshing or its widgets are loading
    val swipeRefreshState = MediatorLiveData<Boolean>()

    /**
     * The map runs on each dashboard emission, but only while dashboardContent has an active
     * observer. Until something observes it, the widget repository gets no widgets and
     * widgetVisibility stays unfilled. A null dashboard, or one with null widgets, passes through
     * without updating the widgets.
     */
    @Suppress("UNCHECKED_CAST")
    val dashboardContent: LiveData<Dashboard?> = (dashboardRepository.liveData as LiveData<Dashboard?>).map { dashboard ->
        dashboard?.widgets?.let { widgets ->
            dashboardWidgetRepository.updateWidgets(widgets.toMutableList())
        }
        // The dashboard is returned unchanged; the mapping exists only for the widget-update side
        // effect above.
        dashboard
    }

    /**
     * The generic cast is unchecked, so a mismatched key or value type would fail only where an
     * entry is read, not here.
     */
    @Suppress("UNCHECKED_CAST")
    val widgetVisibility = dashboardWidgetRepository.widgets as LiveData<Map<app.dashboard2.WidgetItem, List<WidgetContent>>>
    val user = signedInUserRepository.user
    val accessMessages = accessMessageListRepository.liveData
    // The scroll position of each widget's inner list, kept as long as this view model.
    val expandedMap = mutableMapOf<String, Parcelable>()
    // The access messages' actions: location and Bluetooth permissions, adding a license plate,
    // the active license plate, a photo, re-initialising the screen.
    val refreshState = accessMessageListRepository.locationPermissionEvent
    val bluetoothRequests = accessMessageListRepository.bluetoothPermissionEvent
    val expandedMessages = accessMessageListRepository.licensePlateEvent
    val alertMessages = accessMessageListRepository.activeLicensePlateEvent
    val errorMessages = accessMessageListRepository.photoEvent
    val initViewsEvents = accessMessageListRepository.refreshEvent
    /**
     * User-status events also come from the access-message repository; the list above does not
     * cover them.
     */
    val userStatusEvents = accessMessageListRepository.userStatusEvent

    /**
     * Starts as false; the progress of the use cases is combined through mergeProgress in init.
     */
    private val progress = MutableLiveData(false)
    override fun getProgressData() = progress
    override val permissionRequests = SingleEventLiveData()

    val expandedStates = mutableMapOf<String, Boolean>()
    /**
     * Assigning null clears the selection silently. Any non-null assignment calls
     * onSelectionChanged, even when it is the same item again. The action methods below read this
     * field when called, so the selection must be set first.
     */
    override var selectedItem: SelectedItem? = null
        set(value) {
            field = value
            if (value != null) onSelectionChanged()
        }

    init {
        // Only the resend, decline, cancel-reservation and parking-canceller use cases are merged.
        // The parking release interactor's work is not reflected in progress.
        mergeProgress(
            *arrayOf(
                resendInvitationUseCase.progress(),
                deleteInvitationUseCase.progress(),
                deleteReservationUseCase.progress(),
                deleteParkingReservationUseCase.progress()
            )
        )
        // Each callback ignores the emitted value and recomputes from both sources, so the order
        // in which they emit does not matter. A source with no value yet counts as not loading
        // because of the == true checks.
        toolbarState.addSource(dashboardRepository.loadingState) { updateToolbarState() }
        toolbarState.addSource(dashboardWidgetRepository.loading) { updateToolbarState() }
        swipeRefreshState.addSource(dashboardRepository.loadingState) { updateSwipeRefreshState() }
        swipeRefreshState.addSource(dashboardWidgetRepository.loading) { updateSwipeRefreshState() }
    }

    /**
     * Example: loadingState true and widget loading null gives true; both false gives false.
     */
    private fun updateToolbarState() {
        toolbarState.value = (
            dashboardRepository.loadingState.value == true ||
                    dashboardWidgetRepository.loading.value == true
        )
    }

    /**
     * This is the same expression as updateToolbarState. The two LiveData differ only in which
     * observers keep their sources active.
     */
    private fun updateSwipeRefreshState() {
        swipeRefreshState.value = (
            dashboardRepository.loadingState.value == true ||
                    dashboardWidgetRepository.loading.value == true
        )
    }

    /**
     * Both implemented interfaces supply default lifecycle callbacks, so each one is called
     * explicitly through super<...>. The dashboard reloads on every start, including when the user
     * returns to the screen.
     */
    override fun onStart(owner: LifecycleOwner) {
        super<ProgressViewModel>.onStart(owner)
        super<ItemSelectionHandler>.onStart(owner)
        refreshDashboard()
    }

    override fun onResume(owner: LifecycleOwner) {
        super<ProgressViewModel>.onResume(owner)
        super<ItemSelectionHandler>.onResume(owner)
        // The widget observation is tied to this owner and is stopped again in onPause, so start
        // and stop must stay paired.
        dashboardWidgetRepository.startObserving(owner)
        accessMessageListRepository.requestRefresh()
    }

    override fun onPause(owner: LifecycleOwner) {
        super<ProgressViewModel>.onPause(owner)
        super<ItemSelectionHandler>.onPause(owner)
        dashboardWidgetRepository.stopObserving(owner)
    }

    /**
     * A request is sent only when there is a user UUID and the selection is a
     * ParkingReservationItem with a non-null value. Otherwise nothing is sent, but refreshState()
     * still runs. On success, the toast and the refresh run inside launch, while the failure
     * branches toast directly.
     */
    fun releaseParkingSpace(releaseParkingTime: ReleaseParkingInteractor.ReleaseWindow) {
        val userUuid = signedInUserRepository.userUuid
        val selectedParkingReservation =
            selectedItem?.item as? WidgetContent.ParkingReservationItem
        val parkingReservationUuid = selectedParkingReservation?.value?.uuid
        ifBothNotNull(userUuid, parkingReservationUuid) { userUuid, parkingReservationUuid ->
            releaseParkingReservationUseCase.execute(
                ReleaseParkingInteractor.Input(userUuid, parkingReservationUuid, releaseParkingTime)
            ) { result ->
                when (result) {
                    is ReleaseParkingInteractor.ReleaseResult.ConnectionFailed -> {
                        // Connection failures show a fixed string resource. Errors show the
                        // exception message only when it is non-null, so a message-less exception
                        // gives no feedback.
                        ToastUtil.INSTANCE.showRes(ErrorMessage.ic_network_wrong, null)
                    }

                    is ReleaseParkingInteractor.ReleaseResult.Error -> {
                        result.exception.message?.let { ToastUtil.INSTANCE.show(it, null) }
                    }

                    is ReleaseParkingInteractor.ReleaseResult.Success -> {
                        launch {
                            ToastUtil.INSTANCE.showRes(ErrorMessage.parking_space_released, null)
                            refreshDashboard()
                        }
                    }
                }
            }
        }
        refreshState()
    }

    /**
     * Uses the parking canceller rather than the release interactor, with the same null guards as
     * releaseParkingSpace. Success only refreshes the dashboard and shows no toast.
     */
    fun releaseParkingReservation() {
        val userUuid = signedInUserRepository.userUuid
        val selectedParkingReservation =
            selectedItem?.item as? WidgetContent.ParkingReservationItem
        val parkingReservationUuid = selectedParkingReservation?.value?.uuid
        ifBothNotNull(userUuid, parkingReservationUuid) { userUuid, parkingReservationUuid ->
            deleteParkingReservationUseCase.execute(
                ParkingReservationCanceller.Input(userUuid, parkingReservationUuid)
            ) { result ->
                when (result) {
                    is ParkingReservationCanceller.Result.Error -> {
                        result.exception.message?.let { ToastUtil.INSTANCE.show(it, null) }
                    }

                    is ParkingReservationCanceller.Result.ConnectionFailed ->
                        ToastUtil.INSTANCE.showRes(ErrorMessage.ic_network_wrong, null)

                    is ParkingReservationCanceller.Result.Success -> {
                        launch { refreshDashboard() }
                    }
                }
            }
        }
        refreshState()
    }

    /**
     * openBadgeWithFormat and openBadgeEdit take the same arguments and differ only in the
     * navigator method they call.
     */
    fun openBadgeWithFormat(
        badgeId: String,
        cardFormat: CardFormatNewJson,
        extras: FragmentNavigator.Extras?
    ) {
        dashboardNavigator.openBadgeCardFormat(badgeId, cardFormat, extras)
    }

    fun openBadgeEdit(
        badgeId: String,
        cardFormat: CardFormatNewJson,
        extras: FragmentNavigator.Extras?
    ) {
        dashboardNavigator.openBadgeCardFormatAlt(badgeId, cardFormat, extras)
    }

    /**
     * No use case runs here; the whole SelectedItem goes to the parking detail screen. The as cast
     * throws if selectedItem is null, so a selection must exist.
     */
    fun deleteParkingReservation() {
        val selectedParkingReservation =
            selectedItem as SelectedItem
        dashboardNavigator.openParkingDetail(selectedParkingReservation)
        refreshState()
    }

    /**
     * Only a ReservationItem selection with a non-null value triggers the cancel call, which uses
     * that reservation's id.
     */
    fun deleteReservation() {
        val selectedReservation = selectedItem?.item as? WidgetContent.ReservationItem
        selectedReservation?.value?.let { reservation ->
            deleteReservationUseCase.execute(
                CancelReservation.Input(reservationId = reservation.id)
            ) { result ->
                when (result) {
                    is CancelReservation.CancelReservationResult.ConnectionFailed -> {
                        ToastUtil.INSTANCE.showRes(ErrorMessage.ic_network_wrong, null)
                    }

                    is CancelReservation.CancelReservationResult.Error ->
                        result.exception.message?.let { ToastUtil.INSTANCE.show(it, null) }

                    is CancelReservation.CancelReservationResult.Success -> launch { refreshDashboard() }
                }
            }
        }
        refreshState()
    }

    /**
     * The use case runs even when no invitation is selected: with no InvitationItem or a null
     * value, the id sent is 0L.
     */
    fun deleteInvitation() {
        val selectedInvitation = selectedItem?.item as? WidgetContent.InvitationItem
        deleteInvitationUseCase.execute(
            DeleteInvitationUseCase.Input(selectedInvitation?.value?.id ?: 0L)
        ) { result ->
            when (result) {
                is DeleteInvitationUseCase.Result.ConnectionFailed -> {
                    ToastUtil.INSTANCE.showRes(ErrorMessage.ic_network_wrong, null)
                }

                is DeleteInvitationUseCase.Result.Error ->
                    result.exception.message?.let { ToastUtil.INSTANCE.show(it, null) }

                is DeleteInvitationUseCase.Result.Success -> {
                    launch { refreshDashboard() }
                }
            }
        }
        refreshState()
    }

    /**
     * Accepting and declining both go through the navigator's openInvitationDetail, differing only
     * in the boolean flag.
     */
    fun acceptInvitation() {
        // The as cast throws on a null selection. The full SelectedItem, not just its item, is
        // passed to the navigator.
        val selectedInvitation = selectedItem as SelectedItem
        dashboardNavigator.openInvitationDetail(selectedInvitation, true)
        refreshState()
    }

    /**
     * Resets the invitation repository and seeds it with the selected invitation before the resend
     * call. The id is read again from selectedItem. Success calls the navigator's refresh rather
     * than refreshDashboard.
     */
    fun resendInvitation() {
        val selectedInvitation = selectedItem?.item as? WidgetContent.InvitationItem
        selectedInvitation?.value?.let {
            invitationRepository.reset()
            invitationRepository.setEditedInvitation(it)
            resendInvitationUseCase.execute(
                ResendInvitationUseCase.Input(
                    (selectedItem?.item as? WidgetContent.InvitationItem)?.value?.id ?: 0L
                )
            ) { result ->
                when (result) {
                    is ResendInvitationUseCase.Result.ConnectionFailed -> {
                        ToastUtil.INSTANCE.showRes(ErrorMessage.ic_network_wrong, null)
                    }

                    is ResendInvitationUseCase.Result.Error ->
                        result.exception.message?.let { message -> ToastUtil.INSTANCE.show(message, null) }

                    is ResendInvitationUseCase.Result.Success -> dashboardNavigator.refresh()
                }
            }
            // refreshState() is inside the let block, so with no invitation selected this method
            // does nothing at all, unlike the other actions.
            refreshState()
        }
    }

    /**
     * Same flow as acceptInvitation with the flag set to false; it also throws on a null
     * selection.
     */
    fun declineInvitation() {
        val selectedInvitation = selectedItem as SelectedItem
        dashboardNavigator.openInvitationDetail(selectedInvitation, false)
        refreshState()
    }

    /**
     * The permission name and the grant result are sent together as one Pair on the app-state
     * events.
     */
    fun setPermissionGranted(permissionName: String, permissionGranted: Boolean) {
        appStateRepository.events.setValue(
            Pair(permissionName, permissionGranted)
        )
    }

    /**
     * Requires a non-null selection for the as cast and hands the whole SelectedItem to the
     * navigator.
     */
    fun openReservation() {
        val selectedReservation = selectedItem as SelectedItem
        dashboardNavigator.openReservation(selectedReservation)
        refreshState()
    }

    /**
     * Passes the reservation value itself, not the SelectedItem. When the selection is not a
     * parking reservation, nothing opens.
     */
    fun openParkingDetail() {
        val selectedParkingReservation =
            selectedItem?.item as? WidgetContent.ParkingReservationItem
        selectedParkingReservation?.value?.let {
            dashboardNavigator.openParkingReservation(it)
        }
        refreshState()
    }

    /**
     * The same analytics event is logged on every call, whether it comes from onStart, a swipe or
     * a completed action. It is tagged with this dashboard's analytics screen.
     */
    fun refreshDashboard() {
        firebaseAnalytics.logAction(
            Result.Success.INSTANCE,
            null,
            NavigationEvent.RefreshSwiped,
            DashboardEvent.Dashboard,
            ContentScreenEvent.Content,
            dashboardType.analyticsScreen
        )
        val carsharingActivated =
            app.config.FeatureFlags.isCarsharingEnabled &&
                    dashboardRepository.dashboardType in listOf(ScreenTab.MAINBOARD, ScreenTab.PROFILE)
        // Both branches call retry(), so the carsharing flag does not change what happens.
        when (carsharingActivated) {
            true -> dashboardRepository.retry()
            false -> dashboardRepository.retry()
        }
    }

    /**
     * This is false when the list has no value yet or is empty. It reads the current value and is
     * not observable.
     */
    val hasAccessMessages: Boolean get() = accessMessageListRepository.liveData.value?.isNotEmpty() == true

    fun openCardFormat(cardFormat: CardFormatNewJson) {
        dashboardNavigator.openCardFormat(cardFormat)
    }

    /**
     * Takes the last virtual format for a supported provider, or else the last one for an
     * alternate provider. Example: supported gives [A, B] and the result is B; supported gives []
     * and alternate gives [C], and the result is C. If no formats are loaded, or both filters come
     * back empty, nothing opens.
     */
    fun openDefaultCardFormat() {
        cardFormatRepository.cardFormats.value?.let {
            (with(CardFormatRepository) { it.filterVirtualBySupportedProviders() }.lastOrNull()
                ?: with(CardFormatRepository) { it.filterVirtualByAlternateProviders() }.lastOrNull())?.let { cardFormat ->
                dashboardNavigator.openCardFormatFor(cardFormat)
            }
        }
    }

    fun openSettings() {
        dashboardNavigator.openLicensePlateList()
    }

    fun openMainboard() {
        dashboardNavigator.openScreen57()
    }

    fun openImage(selectedImage: Image, images: List<Image>?) {
        dashboardNavigator.openGallery(selectedImage, images)
    }

    /** The building on the amenities map (the what-now widget's navigation, the empty amenities tab's map button). */
    fun openBuildingMap() {
        dashboardNavigator.openPlaceDetail(null)
    }

    /**
     * badgeId may be null and is passed through unchanged, together with the transition extras.
     */
    fun openBadgeDetail(badgeId: String?, extras: FragmentNavigator.Extras?) {
        dashboardNavigator.openBadgeDetail(badgeId, extras)
    }

    fun openBadges() {
        dashboardNavigator.openScreen73()
    }
}
