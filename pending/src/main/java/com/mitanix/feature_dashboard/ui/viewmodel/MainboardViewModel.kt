package com.mitanix.feature_dashboard.ui.viewmodel

import invitations.InvitationRepository
import strings.ErrorMessage
import app.model.ScreenTab
import entity.SelectedItem
import invitationusecases.DeleteInvitationUseCase
import invitationusecases.ResendInvitationUseCase
import app.reservation3.CancelReservation
import app.access.badge.ParkingReservationCanceller
import app.access.badge.ReleaseParkingInteractor
import app.analytics.events2.NavigationEvent
import app.analytics.events2.DashboardEvent
import app.analytics.events2.ContentScreenEvent
import dashboard.DashboardRepository
import dashboard.DashboardWidgetRepository
import widgets.Dashboard
import app.dashboard2.WidgetContent
import analytics.Result
import dashboardnavigation.DashboardNavigator
import app.repository.AppStateRepository
import app.repository.SignedInUserRepository
import tracking.trackEvent
import app.util.ToastUtil
import badges.AccessMessageListRepository
import badges.CardFormatRepository
import badges.SingleBadgeMessageRepository
import app.store.SingleEventLiveData
import concurrency.launch
import util.ifBothNotNull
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
import androidx.navigation.fragment.FragmentNavigator
import selection.ItemSelectionHandler

/**
 * ViewModel behind a dashboard screen. Its lifecycle callbacks are forwarded to both
 * ProgressViewModel and ItemSelectionHandler, and its actions work on whichever widget item is
 * held in selectedItem.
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
     * Each emitted dashboard also pushes its widget list into dashboardWidgetRepository. This
     * happens as a side effect of the mapping, so it runs only while dashboardContent has an
     * active observer. A null dashboard, or one without widgets, is passed through without
     * touching the widget repository.
     */
    val dashboardContent: LiveData<Dashboard?> = dashboardRepository.dashboard.map { dashboard ->
        dashboard?.widgets?.let { widgets ->
            dashboardWidgetRepository.updateWidgets(widgets)
        }
        dashboard
    }

    val widgetVisibility = dashboardWidgetRepository.widgetVisibility
    val badgeItems = signedInUserRepository.badgeItems
    val accessMessages = accessMessageListRepository.accessMessages
    val badgeMessages = accessMessageListRepository.badgeMessages
    val singleBadgeMessages = accessMessageListRepository.singleBadgeMessages
    val accessMessageList = accessMessageListRepository.accessMessageList
    val expandedMap = accessMessageListRepository.expandedMap
    val errorMessages = accessMessageListRepository.errorMessages
    val alertMessages = accessMessageListRepository.alertMessages

    override val progressData = MutableLiveData(false)
    override val permissionRequests = SingleEventLiveData<Pair<String, Boolean>>()

    val expandedStates = mutableMapOf<String, Boolean>()
    /**
     * The item the user last picked on the dashboard. The actions below read it to decide what to
     * cancel, open or resend.
     */
    override var selectedItem: SelectedItem<WidgetContent>? = null
        set(value) {
            field = value
            // Clearing the selection to null does not notify; only a non-null assignment triggers
            // onSelectionChanged.
            if (value != null) onSelectionChanged()
        }

    /**
     * Progress is driven only by the four use cases listed here. The release-parking interactor is
     * not included.
     */
    init {
        observeProgressFilter(
            *arrayOf(
                resendInvitationUseCase.progress,
                deleteInvitationUseCase.progress,
                deleteReservationUseCase.progress,
                deleteParkingReservationUseCase.progress
            )
        )
        // Either loading source emitting recomputes the combined flag, so the toolbar stays busy
        // until both repositories have finished.
        toolbarState.addSource(dashboardRepository.isLoading) { updateToolbarState() }
        toolbarState.addSource(dashboardWidgetRepository.isLoading) { updateToolbarState() }
        // Swipe refresh follows the dashboard's refresh flag rather than its loading flag, but
        // still waits for the widget loading flag to clear.
        swipeRefreshState.addSource(dashboardRepository.isRefreshing) { updateSwipeRefreshState() }
        swipeRefreshState.addSource(dashboardWidgetRepository.isLoading) { updateSwipeRefreshState() }
    }

    /**
     * A null value counts as not loading, because only an explicit true keeps the indicator on.
     */
    private fun updateToolbarState() {
        toolbarState.n(
            dashboardRepository.isLoading.value == true ||
                    dashboardWidgetRepository.isLoading.value == true
        )
    }

    private fun updateSwipeRefreshState() {
        swipeRefreshState.n(
            dashboardRepository.isRefreshing.value == true ||
                    dashboardWidgetRepository.isLoading.value == true
        )
    }

    /**
     * Both parent interfaces declare this callback, so each super is called explicitly before the
     * dashboard reload.
     */
    override fun j(owner: LifecycleOwner) {
        super<ProgressViewModel>.j(owner)
        super<ItemSelectionHandler>.j(owner)
        refreshDashboard()
    }

    override fun onResume(owner: LifecycleOwner) {
        super<ProgressViewModel>.onResume(owner)
        super<ItemSelectionHandler>.onResume(owner)
        // Widget observation is started here and stopped in onPause, so widget updates only flow
        // while the screen is resumed.
        dashboardWidgetRepository.startObserving(owner)
        accessMessageListRepository.refresh()
    }

    override fun onPause(owner: LifecycleOwner) {
        super<ProgressViewModel>.onPause(owner)
        super<ItemSelectionHandler>.onPause(owner)
        dashboardWidgetRepository.stopObserving(owner)
    }

    /**
     * Nothing is sent unless both the signed-in user UUID and the selected parking reservation's
     * UUID are present. The selected item must be a ParkingReservationItem.
     */
    fun releaseParkingSpace(releaseParkingTime: ReleaseParkingInteractor.ReleaseWindow) {
        val userUuid = signedInUserRepository.userUuid
        val selectedParkingReservation =
            selectedItem?.item as? WidgetContent.ParkingReservationItem
        val parkingReservationUuid = selectedParkingReservation?.content?.uuid
        ifBothNotNull(userUuid, parkingReservationUuid) { userUuid, parkingReservationUuid ->
            releaseParkingReservationUseCase.execute(
                ReleaseParkingInteractor.ReleaseInput(userUuid, parkingReservationUuid, releaseParkingTime)
            ) { result ->
                when (result) {
                    is ReleaseParkingInteractor.ReleaseResult.ConnectionFailed -> {
                        // A connection failure shows a fixed resource message. Other errors show
                        // the exception text, and nothing is shown when that text is null.
                        ToastUtil.showRes(ErrorMessage.ic_network_wrong)
                    }

                    is ReleaseParkingInteractor.ReleaseResult.ErrorResult -> {
                        result.exception.message?.let { ToastUtil.show(it) }
                    }

                    is ReleaseParkingInteractor.ReleaseResult.SuccessResult -> {
                        // Success is handled inside launch, so the toast and the reload are posted
                        // through the coroutine helper instead of running directly in the result
                        // callback.
                        launch {
                            ToastUtil.showRes(ErrorMessage.parking_space_released)
                            refreshDashboard()
                        }
                    }
                }
            }
        }
        // This runs right after the request is started, without waiting for its result, and also
        // runs when the required UUIDs are missing.
        refreshState()
    }

    /**
     * Cancels the selected parking reservation outright. The same user-and-reservation UUID guard
     * applies as in releaseParkingSpace.
     */
    fun releaseParkingReservation() {
        val userUuid = signedInUserRepository.userUuid
        val selectedParkingReservation =
            selectedItem?.item as? WidgetContent.ParkingReservationItem
        val parkingReservationUuid = selectedParkingReservation?.content?.uuid
        ifBothNotNull(userUuid, parkingReservationUuid) { userUuid, parkingReservationUuid ->
            deleteParkingReservationUseCase.execute(
                ParkingReservationCanceller.Input(userUuid, parkingReservationUuid)
            ) { result ->
                when (result) {
                    is ParkingReservationCanceller.CancelResult.Error -> {
                        result.exception.message?.let { ToastUtil.show(it) }
                    }

                    is ParkingReservationCanceller.CancelResult.ConnectionFailed ->
                        ToastUtil.showRes(ErrorMessage.ic_network_wrong)

                    is ParkingReservationCanceller.CancelResult.Success -> {
                        launch { refreshDashboard() }
                    }
                }
            }
        }
        refreshState()
    }

    fun openBadgeWithFormat(
        badgeId: String,
        cardFormat: CardFormatNewJson,
        extras: FragmentNavigator.Extras?
    ) {
        dashboardNavigator.openBadgeWithFormat(badgeId, cardFormat, extras)
    }

    fun openBadgeEdit(
        badgeId: String,
        cardFormat: CardFormatNewJson,
        extras: FragmentNavigator.Extras?
    ) {
        dashboardNavigator.openBadgeEdit(badgeId, cardFormat, extras)
    }

    /**
     * Assumes the selection holds a parking reservation item. The deletion itself is left to the
     * navigator's dialog.
     */
    fun deleteParkingReservation() {
        val selectedParkingReservation =
            selectedItem as SelectedItem<WidgetContent.ParkingReservationItem>
        dashboardNavigator.showDeleteParkingReservation(selectedParkingReservation)
        refreshState()
    }

    fun deleteReservation() {
        val selectedReservation = selectedItem?.item as? WidgetContent.ReservationItem
        // A missing selection, or one that is not a ReservationItem, skips the request, but
        // refreshState still runs.
        selectedReservation?.content?.let { reservation ->
            deleteReservationUseCase.execute(
                CancelReservation.CancelReservationInput(reservationUuid = reservation.id)
            ) { result ->
                when (result) {
                    is CancelReservation.CancelReservationResult.ConnectionFailed -> {
                        ToastUtil.showRes(ErrorMessage.ic_network_wrong)
                    }

                    is CancelReservation.CancelReservationResult.Error ->
                        result.exception.message?.let { ToastUtil.show(it) }

                    is CancelReservation.CancelReservationResult.Success -> launch { refreshDashboard() }
                }
            }
        }
        refreshState()
    }

    fun deleteInvitation() {
        val selectedInvitation = selectedItem?.item as? WidgetContent.InvitationItem
        // Unlike the other actions, this always runs the use case. When no invitation is selected,
        // it sends id 0L.
        deleteInvitationUseCase.execute(
            DeleteInvitationUseCase.Input(selectedInvitation?.content?.id ?: 0L)
        ) { result ->
            when (result) {
                is DeleteInvitationUseCase.Result.ConnectionFailed -> {
                    ToastUtil.showRes(ErrorMessage.ic_network_wrong)
                }

                is DeleteInvitationUseCase.Result.Error ->
                    result.exception.message?.let { ToastUtil.show(it) }

                is DeleteInvitationUseCase.Result.Success -> {
                    launch { refreshDashboard() }
                }
            }
        }
        refreshState()
    }

    /**
     * Accepting and declining both go through the navigator's answerInvitation, differing only in
     * the boolean flag.
     */
    fun acceptInvitation() {
        val selectedInvitation = selectedItem as SelectedItem<WidgetContent.InvitationItem>
        dashboardNavigator.answerInvitation(selectedInvitation, true)
        refreshState()
    }

    fun resendInvitation() {
        val selectedInvitation = selectedItem?.item as? WidgetContent.InvitationItem
        selectedInvitation?.content?.let {
            // The repository is reset and then loaded with the selected invitation before the
            // resend, so it holds only this invitation.
            invitationRepository.reset()
            invitationRepository.setInvitation(it)
            // The id is read from selectedItem again here rather than from the captured
            // invitation.
            resendInvitationUseCase.execute(
                ResendInvitationUseCase.Input(
                    (selectedItem?.item as? WidgetContent.InvitationItem)?.content?.id ?: 0L
                )
            ) { result ->
                when (result) {
                    is ResendInvitationUseCase.Result.ConnectionFailed -> {
                        ToastUtil.showRes(ErrorMessage.ic_network_wrong)
                    }

                    is ResendInvitationUseCase.Result.Error ->
                        result.exception.message?.let { message -> ToastUtil.show(message) }

                    is ResendInvitationUseCase.Result.Success -> dashboardNavigator.showInvitationResent()
                }
            }
            // Unlike the other actions, refreshState is inside the let, so it runs only when an
            // invitation was selected.
            refreshState()
        }
    }

    fun declineInvitation() {
        val selectedInvitation = selectedItem as SelectedItem<WidgetContent.InvitationItem>
        dashboardNavigator.answerInvitation(selectedInvitation, false)
        refreshState()
    }

    fun setPermissionGranted(permissionName: String, permissionGranted: Boolean) {
        // Forwards the permission result to the app-wide state repository, where other screens can
        // observe it.
        appStateRepository.permissionResults.n(
            Pair(permissionName, permissionGranted)
        )
    }

    fun openReservation() {
        val selectedReservation = selectedItem as SelectedItem<WidgetContent.ReservationItem>
        dashboardNavigator.openReservation(selectedReservation)
        refreshState()
    }

    fun openParkingDetail() {
        val selectedParkingReservation =
            selectedItem?.item as? WidgetContent.ParkingReservationItem
        selectedParkingReservation?.content?.let {
            dashboardNavigator.openParkingDetail(it)
        }
        refreshState()
    }

    fun refreshDashboard() {
        // Every refresh, including one triggered by a lifecycle start or by a successful action,
        // is logged as a successful dashboard refresh event tagged with this screen's name.
        firebaseAnalytics.trackEvent(
            Result.Success,
            null,
            NavigationEvent.Dashboard,
            DashboardEvent.Refresh,
            ContentScreenEvent.Dashboard,
            dashboardType.screenName
        )
        // Carsharing counts as active only when the feature flag is on and the repository's
        // dashboard type is MAINBOARD or PROFILE.
        val carsharingActivated =
            appStateRepository.currentState.features.isCarsharingEnabled &&
                    dashboardRepository.dashboardType in listOf(ScreenTab.MAINBOARD, ScreenTab.PROFILE)
        when (carsharingActivated) {
            true -> dashboardRepository.refresh()
            false -> dashboardRepository.refresh()
        }
    }

    fun hasAccessMessages(): Boolean = accessMessageListRepository.hasMessages()

    fun openCardFormat(cardFormat: CardFormatNewJson) {
        dashboardNavigator.openCardFormat(cardFormat)
    }

    fun openDefaultCardFormat() {
        // Nothing happens until card formats have loaded. The last preferred format is used,
        // falling back to the last fallback format, and if both lists are empty nothing opens.
        cardFormatRepository.cardFormats.value?.let {
            (CardFormatRepository.preferredFormats(it).lastOrNull()
                ?: CardFormatRepository.fallbackFormats(it).lastOrNull())?.let { cardFormat ->
                dashboardNavigator.openDefaultCardFormat(cardFormat)
            }
        }
    }

    fun openSettings() {
        dashboardNavigator.openSettings()
    }

    fun openMainboard() {
        dashboardNavigator.openMainboard()
    }

    fun openImage(selectedImage: Image, images: List<Image>?) {
        dashboardNavigator.openImage(selectedImage, images)
    }

    fun openBadgeDetail(badgeId: String?, extras: FragmentNavigator.Extras?) {
        dashboardNavigator.openBadgeDetail(badgeId, extras)
    }

    fun openBadges() {
        dashboardNavigator.openBadges()
    }
}
