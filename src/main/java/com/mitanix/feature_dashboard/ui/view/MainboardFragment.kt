/*
 * Shows the widget list for one dashboard tab, picked by viewModel.dashboardType, and handles the
 * dialogs, bottom sheets and permission requests that those widgets and the view model trigger.
 * Widget maps from widgetVisibility go through updateWidgetsFrom into the adapter; a loading
 * skeleton covers the list until the first map arrives. While the fragment is resumed, a
 * main-looper runnable pulses refreshTrigger about once a second, and scroll events feed
 * scrollTrigger; both are handed to the adapter. A true permissionRequests value builds a bottom
 * sheet for viewModel.selectedItem, and a false value dismisses it. refreshState and
 * bluetoothRequests start the permission launchers, whose results go back to the view model.
 */
package com.mitanix.feature_dashboard.ui.view

import access.cards.AccessStatusViewModel
import analytics.ScreenName
import analytics.troubleshootingInfo
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import appbar.AppBarCallbacks
import baseres.BaseIds
import app.model2.ReservationType
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.base.BaseActivity
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.component_gallery.ui.view.GalleryDialogFragment
import com.mitanix.feature_dashboard.ui.viewmodel.MainboardViewModel
import app.config.FeatureFlags
import widget.WidgetType
import cybero.adapter.DashboardAdapter
import app.databinding2.MainboardBinding
import app.work.DateTimeUtils
import app.dialog.createBottomSheet as buildBottomSheet
import app.dialog.buildDialog
import app.dialog.setViewsEnabled
import extensions.checkPermission
import extensions.hide
import extensions.setVisible
import app.invitation.GuestSelection
import entity.GuestStatus
import app.store.SingleEventLiveData
import app.model.ScreenTab
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import org.koin.core.parameter.parametersOf
import picker.MainboardCallbacks
import app.access.badge.ReleaseParkingInteractor
import res.Colors
import res.Dimens
import resources.Drawables
import res.Ids
import res.Layouts
import res.Strings
import app.reservation2.Reservation
import com.ethanhua.skeleton.Skeleton
import animation.ViewAnimations
import app.ui.animation.openUrl
import extensions.dialPhone
import access.timing.UtilsKt.isAndroid10OrLater
import access.timing.UtilsKt.isAndroid12OrLater
import extensions.sendEmail
import app.dashboard2.WidgetContent
import app.dashboard2.WidgetItem
import app.dashboard2.WidgetContent as SelectedContent
import java.io.File
import com.mitanix.baseapp.ui.view.fragment.viewScoped

/**
 * Fragment used for the mainboard, profile, amenities and about pages.
 * It displays an [adapter] with the widgets of the current dashboard type.
 */
class MainboardFragment :
    BaseFragment<MainboardBinding>(Layouts.fragmentMainboard),
    MainboardCallbacks,
    AppBarCallbacks
{

    /** The view model instance scoped to this fragment. */
    override val viewModel: MainboardViewModel by koinViewModel(
        parameters = { arguments?.let { parametersOf(it) } ?: parametersOf() }
    )

    // Lazy, so dashboardType is read once, on first access, and the value stays fixed for the
    // fragment's lifetime.
    override val screenName: ScreenName by lazy {
        viewModel.dashboardType.analyticsScreen
    }

    // Lazy like screenName: the tab's title resource is taken from dashboardType on first access.
    override val menuResId: Int? by lazy {
        viewModel.dashboardType.titleRes
    }

    override var hasMenu = false

    // Sheet shown for the latest true permissionRequests value; it is stored so that a later false
    // value can dismiss it, and it is null when no sheet was built.
    private var bottomSheetOwner: BottomSheetDialog? = null

    // Set by the adapter's photo callback; each new request replaces the previous one, so only the
    // most recent widget that asked for a photo is kept.
    override var takenPhotoCallbackValue: ((Uri) -> Unit)? = null

    override var isAutoRefreshEnabled = false

    override var photoUriValue: Uri? = null

    override var permissionCallback: ((Any?) -> Unit)? = null

    override var cameraFileValue: File? = null

    override var isToolbarExpandedFlag = false

    /** Triggered every second while the fragment is resumed. */
    private val refreshTrigger = SingleEventLiveData()

    /** Triggered whenever the list is scrolled. */
    private val scrollTrigger = SingleEventLiveData()

    // True only for the AMENITIES and ABOUT tabs; MAINBOARD and PROFILE give false.
    override val shouldTrackScreen: Boolean by lazy {
        listOf(
            ScreenTab.AMENITIES,
            ScreenTab.ABOUT
        ).contains(viewModel.dashboardType)
    }

    // Both launchers are created as property initializers, while the fragment is being
    // constructed, not in a lifecycle callback.
    override val imageLauncher: ActivityResultLauncher<String> = registerImageLauncher(this)

    override val mediaLauncher: ActivityResultLauncher<String> = registerMediaLauncher(this)

    // Built on first access, which happens in onViewCreated, and then kept for the fragment's
    // lifetime, so it outlives each view; onDestroyView detaches it. Its arguments are positional,
    // so the order of the lambdas must match the constructor. The lifecycle owner is passed as a
    // lambda so that the current view owner is read at each call. The two triggers are shared with
    // the adapter so widgets can react to the timer ticks and to scrolls.
    private val adapter by lazy {
        DashboardAdapter(
            { viewLifecycleOwner },
            viewModel.expandedMap,
            viewModel.dashboardType,
            { takenPhotoUriCallback ->
                createPhotoDialog(this).show()
                // Assigned right after the dialog is shown; the wrapper forwards the taken photo
                // URI to the widget that asked for it.
                takenPhotoCallbackValue = { uri: Uri -> takenPhotoUriCallback(uri) }
            },
            { selectedImage, images ->
                GalleryDialogFragment.newInstance(
                    this,
                    childFragmentManager,
                    selectedImage,
                    images
                )
            },
            { selectedImage, images ->
                viewModel.openImage(selectedImage, images)
            },
            {
                // This and the last three lambdas only forward navigation requests from widgets to
                // the view model.
                viewModel.openBuildingMap()
            },
            refreshTrigger,
            { email ->
                requireContext().sendEmail(email)
            },
            { email ->
                requireContext().sendEmail(
                    email,
                    body = troubleshootingInfo(viewModel.user.value?.email)
                )
            },
            { number ->
                requireContext().dialPhone(number)
            },
            { url ->
                requireContext().openUrl(url)
            },
            { selectedItem ->
                viewModel.selectedItem = selectedItem
            },
            { badgeId, cardFormat, extras ->
                viewModel.openBadgeWithFormat(badgeId, cardFormat, extras)
            },
            { badgeId, cardFormat, extras ->
                viewModel.openBadgeEdit(badgeId, cardFormat, extras)
            },
            { badgeId, extras ->
                viewModel.openBadgeDetail(badgeId, extras)
            },
            { cardFormat ->
                viewModel.openCardFormat(cardFormat)
            },
            {
                viewModel.openMainboard()
            },
            {
                viewModel.openSettings()
            },
            {
                viewModel.openBadges()
            },
            scrollTrigger
        )
    }

    // Reacts only to full-dataset changes (onChanged), not to item-range updates. It is registered
    // in onViewCreated and unregistered in onDestroyView, so it never runs without a view.
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            // The layout animation replays only when progressData is exactly false; a null value
            // (nothing loaded yet) or true (refreshing) skips it.
            if (viewModel.progressData.value == false) {
                binding.recyclerView.startLayoutAnimation()
            }
        }
    }

    /**
     * Launcher for requesting location permissions
     */
    private val locationPermissionLauncher =
        registerForActivityResult(RequestMultiplePermissions()) { result: Map<String, Boolean> ->
            onLocationResult(result)
        }

    /**
     * Launcher for requesting Bluetooth permissions
     */
    private val bluetoothPermissionLauncher =
        registerForActivityResult(RequestMultiplePermissions()) { result: Map<String, Boolean> ->
            onBluetoothResult(result)
        }

    /**
     * Launcher for requesting background location permission
     */
    private val backgroundLocationLauncher =
        registerForActivityResult(RequestPermission()) { isGranted: Boolean ->
            onBackgroundLocationResult(isGranted)
        }

    /** Loading placeholder shown over the widget list. */
    private val skeletonScreen by viewScoped {
        // Bound on first read for each view, so the skeleton is first shown the first time it is
        // accessed; it shows three placeholder items over the list until the first widget update
        // arrives.
        Skeleton.bind(
            this.binding.recyclerView
        )
            .adapter(adapter)
            .load(Layouts.itemSkeleton)
            .color(
                Colors.skeletonShimmer
            )
            .count(3)
            .show()
    }

    // Stays true until the first onResume, so the enter transition is postponed only for views
    // created after the fragment has resumed once, such as when it returns from the back stack.
    private var isFirstResume = true

    // A single instance, added again to each new RecyclerView the fragment creates.
    private val touchListener = RecyclerTouchListener()

    // Bound to the main looper, so refreshRunnable and its ticks run on the UI thread.
    private val handler = Handler(Looper.getMainLooper())

    // Reschedules itself after each run, giving one tick about every 1000 ms until onPause removes
    // it. For example, a resume at t=0 gives a tick right after the current frame, then at about 1
    // s, 2 s, and so on.
    private val refreshRunnable = object : Runnable {
        override fun run() {
            // Ticks post false, while onResume sets true directly, so a consumer can tell the
            // resume pulse from the periodic ones.
            refreshTrigger.postValue(false)
            handler.postDelayed(this, 1000L)
        }
    }

    /** Whether the loading skeleton has been hidden. */
    private var isSkeletonHidden = false

    // Request code 69 goes to onSkipClick with the camera file, whatever the result code and data
    // are; any other code gets the default handling.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 69) {
            onSkipClick(this, cameraFileValue)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // The adapter is a fragment-lifetime field, so the observer is removed and the adapter is
    // detached before the view goes away. Setting the RecyclerView's adapter to null also drops
    // the RecyclerView's own observer, so the adapter no longer reaches the destroyed view.
    override fun onDestroyView() {
        adapter.unregisterAdapterDataObserver(adapterDataObserver)
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    // Removes the pending tick, so no refresh pulses fire while the fragment is paused; onResume
    // starts the loop again.
    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(refreshRunnable)
    }

    // The order matters: the flag is cleared before any later view recreation reads it, a true
    // pulse is sent at once, and only then is the tick loop posted. Posting, rather than running
    // it now, places the first periodic tick after the current frame.
    override fun onResume() {
        super.onResume()
        updateAppBar(this)
        isFirstResume = false
        refreshTrigger.value = true
        handler.post(refreshRunnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBar(this, view, viewModel.showToolbar)
        // Paired with the doOnPreDraw below under the same condition, so every postponed
        // transition is resumed once the list is about to draw.
        if (!isFirstResume) {
            postponeEnterTransition()
        }
        // Version name plus the formatted build time; onRecyclerTouch fades this text in and out.
        binding.txtVersion.text =
            getString(
                Strings.versionFormat,
                FeatureFlags.versionName,
                DateTimeUtils.formatDate(
                    FeatureFlags.buildTime
                )
            )
        with(binding.recyclerView) {
            // Slows the animations for changed items to 1.2 s.
            itemAnimator?.changeDuration = 1200L
            addOnItemTouchListener(touchListener)
            // Registered before the adapter is attached, so the first full change after attaching
            // already triggers the layout animation check.
            this@MainboardFragment.adapter.registerAdapterDataObserver(adapterDataObserver)
            adapter = this@MainboardFragment.adapter
            if (!isFirstResume) {
                doOnPreDraw {
                    this@MainboardFragment.startPostponedEnterTransition()
                }
            }
            // Padding rules: AMENITIES or ABOUT with showsDashboard false get zero padding;
            // MAINBOARD and PROFILE get the top and bottom list dimensions. Any other case, for
            // example AMENITIES with showsDashboard true, keeps the layout's own padding.
            if (listOf(
                    ScreenTab.AMENITIES,
                    ScreenTab.ABOUT
                ).contains(viewModel.dashboardType) && !FeatureFlags.showsDashboard
            ) {
                setPadding(0, 0, 0, 0)
            } else if (listOf(
                    ScreenTab.MAINBOARD,
                    ScreenTab.PROFILE
                ).contains(viewModel.dashboardType)
            ) {
                setPadding(
                    0,
                    context.resources.getDimension(
                        Dimens.listPaddingTop
                    ).toInt(),
                    0,
                    context.resources.getDimension(
                        Dimens.listPaddingBottom
                    ).toInt()
                )
            }
            // Only the mainboard tab gets the drag-past-the-end version reveal.
            if (viewModel.dashboardType == ScreenTab.MAINBOARD) {
                setOnTouchListener { v, event -> onRecyclerTouch(this, v, event) }
            }
            // Every scroll callback posts a new object, so each scroll counts as a distinct event
            // for scrollTrigger.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    scrollTrigger.postValue(Any())
                }
            })
        }
        // A pull on the refresh layout asks the view model to reload; without this flag the layout
        // gets no refresh action.
        if (viewModel.showSwipeToRefresh) {
            ViewAnimations.setOnRefresh(binding.swipeRefreshLayout) {
                viewModel.refreshDashboard()
            }
        }
        // Forces the app bar content's height to the appBarHeight dimension. The fragment is
        // attached during onViewCreated, so the context is available here.
        view.findViewById<View>(Ids.appBarContent).let {
            val appBarLayoutLp = (
                        it.layoutParams as AppBarLayout.LayoutParams).also { params ->
                    params.height = context!!.resources.getDimension(Dimens.appBarHeight).toInt()
            }
            it.layoutParams = appBarLayoutLp
        }
        // Observers are registered last, so the first widget emission finds the adapter already
        // attached and the skeleton ready.
        observeViewModel()
    }

    // Adapter rows keep the map's iteration order, one (widget, contents) pair per entry.
    private fun updateWidgetsFrom(widgets: Map<WidgetItem, List<SelectedContent>>) {
        // Set from the current user's id, or 0 when no user is loaded.
        adapter.authorizeTimestamp = (
            viewModel.user.value?.id ?: 0L
        )

        // Scroll to the top when a message widget shows up for the first time.
        val hasExistingMessage =
            adapter.currentList
                .any { (widgetContent, _) ->
                    widgetContent.widgetType == WidgetType.MESSAGE
                }

        // The check compares against the list before submitList. For example, if the old list has
        // no MESSAGE widget and the new map has one, the list scrolls to the top; if both have
        // one, it does not. Posting lets the scroll run after the current message is handled.
        if (!hasExistingMessage && widgets.toList().any { (widgetContent, _) ->
                widgetContent.widgetType == WidgetType.MESSAGE
            }
        ) {
            binding.recyclerView.post {
                binding.recyclerView.scrollToPosition(0)
            }
        }

        adapter.submitList(widgets.entries.map { (widgetContent, value) ->
            widgetContent to value
        })
    }

    // The background location grant is passed on as received.
    private fun onBackgroundLocationResult(isAllowed: Boolean) {
        viewModel.setPermissionGranted(
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            isAllowed
        )
    }

    // Only the BLUETOOTH_CONNECT entry of the result is reported; the BLUETOOTH_SCAN entry,
    // requested alongside it, is not read.
    private fun onBluetoothResult(result: Map<String, Boolean>) {
        viewModel.setPermissionGranted(
            Manifest.permission.BLUETOOTH_CONNECT,
            AccessStatusViewModel.run { result.getPermissionStatus(
                Manifest.permission.BLUETOOTH_CONNECT
            ) }
        )
    }

    /**
     * Creates a bottom sheet dialog from the given layout and wires its close button to the view model.
     */
    private fun createBottomSheet(layoutId: Int): BottomSheetDialog =
        buildBottomSheet(layoutInflater.inflate(layoutId, null)).apply {
            // A tap on the close button only calls the view model; the safe call skips layouts
            // that have no close button.
            findViewById<TextView>(
                Ids.btnClose
            )?.setOnClickListener {
                viewModel.refreshState()
            }
        }

    /**
     * Enables and shows the invitation actions of the given bottom sheet
     * depending on the invitation's interval and status.
     */
    private fun bindInvitationSheet(bottomSheet: BottomSheetDialog, invitation: GuestSelection) {
        // The invitation actions are enabled only when the interval has a known start.
        val fromDate = invitation.interval?.start
        // Only the first guest's status counts; an invitation with no guests is treated as
        // SCHEDULED.
        val status = invitation.guests?.firstOrNull()?.status ?: GuestStatus.SCHEDULED
        val viewsEnabled = fromDate != null
        bottomSheet.setViewsEnabled(
            viewsEnabled,
            listOf(
                Ids.btnInvitationEdit,
                Ids.btnInvitationCancel,
                Ids.btnInvitationDelete
            )
        )
        // Edit is visible only for a SCHEDULED invitation whose interval exists and has not
        // started. For example, one that starts tomorrow shows Edit; one that started an hour ago
        // hides it. The trailing default matters only when the interval has no start.
        bottomSheet.findViewById<TextView>(Ids.btnInvitationEdit)?.let {
            val interval = invitation.interval
            it.setVisible(
                interval != null &&
                    !DateTimeUtils.hasStarted(interval) &&
                    status == GuestStatus.SCHEDULED &&
                    (invitation.interval?.start?.isAfterNow ?: true)
            )
        }
        // Cancel shows only for SCHEDULED and Details only otherwise, so exactly one of the two is
        // visible.
        bottomSheet.findViewById<TextView>(
            Ids.btnInvitationCancel
        )?.setVisible(status == GuestStatus.SCHEDULED)
        bottomSheet.findViewById<TextView>(Ids.btnInvitationDetails)?.setVisible(status != GuestStatus.SCHEDULED)
        // Delete is always hidden here, although it is wired and enabled elsewhere.
        bottomSheet.findViewById<TextView>(Ids.btnInvitationDelete)?.hide()
    }

    /**
     * Enables the reservation actions of the given bottom sheet
     * depending on the end of the reservation.
     */
    private fun bindReservationSheet(bottomSheet: BottomSheetDialog, reservation: Reservation) {
        // Actions stay enabled until the start plus the product's protectionLength in hours.
        // Example: start 10:00 and protectionLength 1.5 give 90 minutes, so the actions are
        // enabled until 11:30. With no product the window closes at the start itself, and with no
        // start the actions stay enabled.
        val dateStart = reservation.from
        val product = reservation.reservationsProduct
        // toInt truncates, so a length of 0.01 h gives 0.6, which becomes 0 minutes.
        val durationMinutes = ((product?.protectionLength ?: 0f) * 60).toInt()
        val fromDate = dateStart?.plusMinutes(durationMinutes)
        val viewsEnabled = fromDate?.isAfterNow ?: true
        bottomSheet.setViewsEnabled(
            viewsEnabled,
            listOf(
                Ids.btnReservationEdit,
                Ids.btnReservationDelete
            )
        )
    }

    /**
     * Hides the loading skeleton if it is not hidden yet.
     */
    private fun hideSkeleton() {
        // The flag makes repeated widget emissions hide the skeleton only once, until showSkeleton
        // resets it.
        if (!isSkeletonHidden) {
            skeletonScreen.hide()
            isSkeletonHidden = true
        }
    }

    /**
     * Shows the loading skeleton again.
     */
    private fun showSkeleton() {
        // The flag is cleared first so that the next widget emission hides the skeleton again.
        isSkeletonHidden = false
        skeletonScreen.show()
    }

    // Always reports the fine location status first. Then, on Android 10 or later with access
    // messages, a grant of either coarse or fine location starts the background request. For
    // example, coarse granted and fine denied reports false for fine but still asks for background
    // location.
    private fun onLocationResult(result: Map<String, Boolean>) {
        viewModel.setPermissionGranted(
            Manifest.permission.ACCESS_FINE_LOCATION,
            AccessStatusViewModel.run { result.getPermissionStatus(
                Manifest.permission.ACCESS_FINE_LOCATION
            ) }
        )

        if (isAndroid10OrLater() && viewModel.hasAccessMessages &&
            (AccessStatusViewModel.run { result.getPermissionStatus(
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) } || AccessStatusViewModel.run { result.getPermissionStatus(
                Manifest.permission.ACCESS_FINE_LOCATION
            ) })
        ) {
            backgroundLocationLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
    }

    private fun observeViewModel() {
        try {
            viewModel.dashboardContent.observe(viewLifecycleOwner) {
            }
        } catch (ex: Exception) {
            println(ex)
        }
        with(viewModel) {
            // Each emission hides the skeleton (only the first time counts) before the list is
            // updated.
            widgetVisibility.observe(viewLifecycleOwner) {
                hideSkeleton()
                updateWidgetsFrom(it)
            }
            // Applied only when swipe-to-refresh is enabled and the value is not null.
            progressData.observe(viewLifecycleOwner) { isRefreshing ->
                if (viewModel.showSwipeToRefresh && isRefreshing != null) {
                    binding.swipeRefreshLayout.isRefreshing = isRefreshing
                }
            }
            // Only true has an effect; the skeleton is hidden again by the next widget emission,
            // not by false.
            swipeRefreshState.observe(viewLifecycleOwner) { isLoading ->
                if (isLoading) {
                    showSkeleton()
                }
            }
            // True builds a sheet that matches the type of the selected item; false dismisses the
            // stored sheet.
            permissionRequests.observe(viewLifecycleOwner) { isShown ->
                if (isShown == true) {
                    // The adapter callback set selectedItem; a null item reaches the else branch,
                    // and no sheet is built.
                    val item = viewModel.selectedItem?.item as SelectedContent?
                    val bottomSheet: BottomSheetDialog? = when (item) {
                        is SelectedContent.InvitationItem -> createBottomSheet(Layouts.sheetInvitation).apply {
                            findViewById<TextView>(Ids.btnInvitationEdit)?.setOnClickListener {
                                // Opened editable (not in show-only mode).
                                viewModel.declineInvitation()
                            }
                            findViewById<TextView>(Ids.btnInvitationCancel)?.setOnClickListener {
                                viewModel.deleteInvitation()
                            }
                            findViewById<TextView>(Ids.btnInvitationDetails)?.setOnClickListener {
                                // Opened in show-only mode.
                                viewModel.acceptInvitation()
                            }
                            findViewById<TextView>(Ids.btnInvitationDelete)?.setOnClickListener {
                                showConfirmationDialog(Strings.deleteInvitationTitle) {
                                    viewModel.deleteInvitation()
                                }
                            }
                            // The sheet state is bound after the listeners are set, so the
                            // visibility and enabled rules apply to the wired buttons.
                            bindInvitationSheet(this, item.value)
                        }

                        is SelectedContent.ReservationItem -> createBottomSheet(Layouts.sheetReservation).apply {
                            findViewById<TextView>(Ids.btnReservationEdit)?.setOnClickListener {
                                viewModel.openReservation()
                            }
                            findViewById<TextView>(Ids.btnReservationDelete)?.setOnClickListener {
                                showConfirmationDialog(Strings.deleteReservationTitle) {
                                    viewModel.deleteReservation()
                                }
                            }
                            // The reservation actions are enabled only until the protection window
                            // ends, as computed in bindReservationSheet.
                            bindReservationSheet(this, item.value)
                        }

                        is SelectedContent.ParkingReservationItem -> {
                            // Parking sheets appear only when the user has the
                            // appParkingReservation permission; otherwise no sheet is built, and
                            // the stored sheet reference becomes null.
                            val permissions = viewModel.user.value?.permissions
                            if (permissions != null && permissions.appParkingReservation) {
                                // Only the employee short-term and long-term types get a sheet;
                                // any other type gives none.
                                when (item.value.reservationType) {
                                    ReservationType.EMPLOYEE_SHORT_TERM ->
                                        createBottomSheet(Layouts.sheetEmployeeShortTerm).apply {
                                            findViewById<TextView>(Ids.btnShortTermEdit)?.setOnClickListener {
                                                viewModel.openParkingDetail()
                                            }
                                            findViewById<TextView>(Ids.btnShortTermDelete)?.setOnClickListener {
                                                showConfirmationDialog(Strings.deleteShortTermTitle) {
                                                    viewModel.releaseParkingReservation()
                                                }
                                            }
                                            // Both short-term buttons are disabled until
                                            // validStart is true.
                                            setViewsEnabled(
                                                item.value.validStart,
                                                listOf(Ids.btnShortTermEdit, Ids.btnShortTermDelete)
                                            )
                                        }

                                    ReservationType.EMPLOYEE_LONG_TERM ->
                                        createBottomSheet(Layouts.sheetEmployeeLongTerm).apply {
                                            findViewById<TextView>(Ids.btnReleaseToday)?.setOnClickListener {
                                                // Releasing for today runs only after the user
                                                // confirms with yes; no closes the dialog without
                                                // any action.
                                                requireActivity().buildDialog(
                                                    getString(Strings.releaseTodayTitle),
                                                    null,
                                                    true,
                                                    -111,
                                                    Triple(getString(Strings.yes), Drawables.buttonPositive, {
                                                        viewModel.releaseParkingSpace(
                                                            ReleaseParkingInteractor.ReleaseWindow.DayRelease()
                                                        )
                                                    }),
                                                    Triple(getString(Strings.no), Drawables.buttonNegative, {
                                                    })
                                                ).show()
                                            }
                                            // Same confirmation flow, but with the two-day release
                                            // window.
                                            findViewById<TextView>(Ids.btnReleaseTomorrow)?.setOnClickListener {
                                                requireActivity().buildDialog(
                                                    getString(Strings.releaseTomorrowTitle),
                                                    null,
                                                    true,
                                                    -111,
                                                    Triple(getString(Strings.yes), Drawables.buttonPositive, {
                                                        viewModel.releaseParkingSpace(
                                                            ReleaseParkingInteractor.ReleaseWindow.TwoDayRelease()
                                                        )
                                                    }),
                                                    Triple(getString(Strings.no), Drawables.buttonNegative, {
                                                    })
                                                ).show()
                                            }
                                            // isOvernightRelease is evaluated separately for the
                                            // label, the dialog title and the window sent on
                                            // confirmation, so each one follows the value at the
                                            // moment it is read.
                                            findViewById<TextView>(Ids.btnReleasePeriod)?.setText(
                                                if (DateTimeUtils.isOvernightRelease()) {
                                                    Strings.releasePeriodOvernight
                                                } else {
                                                    Strings.releasePeriodWeek
                                                }
                                            )
                                            findViewById<TextView>(Ids.btnReleasePeriod)?.setOnClickListener {
                                                requireActivity().buildDialog(
                                                    getString(
                                                        if (DateTimeUtils.isOvernightRelease()) {
                                                            Strings.releasePeriodTitleOvernight
                                                        } else {
                                                            Strings.releasePeriodTitleWeek
                                                        }
                                                    ),
                                                    null,
                                                    true,
                                                    -111,
                                                    Triple(getString(Strings.yes), Drawables.buttonPositive, {
                                                        viewModel.releaseParkingSpace(
                                                            if (DateTimeUtils.isOvernightRelease()) {
                                                                ReleaseParkingInteractor.ReleaseWindow.OvernightRelease()
                                                            } else {
                                                                ReleaseParkingInteractor.ReleaseWindow.WeekRelease()
                                                            }
                                                        )
                                                    }),
                                                    Triple(getString(Strings.no), Drawables.buttonNegative, {
                                                    })
                                                ).show()
                                            }
                                            findViewById<TextView>(Ids.btnLongTermEdit)?.setOnClickListener {
                                                viewModel.openParkingDetail()
                                            }
                                            // The sheet title switches to the active variant once
                                            // validStart is true.
                                            findViewById<TextView>(BaseIds.sheetTitle)?.setText(
                                                if (item.value.validStart) {
                                                    Strings.longTermActiveTitle
                                                } else {
                                                    Strings.longTermTitle
                                                }
                                            )
                                            // All four long-term actions stay disabled until
                                            // validStart is true.
                                            setViewsEnabled(
                                                item.value.validStart,
                                                listOf(
                                                    Ids.btnReleaseToday,
                                                    Ids.btnReleaseTomorrow,
                                                    Ids.btnReleasePeriod,
                                                    Ids.btnLongTermEdit
                                                )
                                            )
                                        }

                                    else -> null
                                }
                            } else {
                                null
                            }
                        }

                        else -> null
                    }
                    // The reference is stored even when it is null, which replaces any earlier
                    // sheet reference.
                    bottomSheet?.show()
                    bottomSheetOwner = bottomSheet
                } else {
                    // Dismisses the stored sheet, if any, and clears the reference so it is not
                    // dismissed twice.
                    bottomSheetOwner?.dismiss()
                    bottomSheetOwner = null
                }
            }
            // These three event streams ignore their values and only trigger navigation in the
            // view model.
            expandedMessages.observe(viewLifecycleOwner) {
                viewModel.openSettings()
            }
            alertMessages.observe(viewLifecycleOwner) {
                viewModel.openMainboard()
            }
            errorMessages.observe(viewLifecycleOwner) {
                viewModel.openBadges()
            }
            // Any user status event reloads the dashboard.
            userStatusEvents.observe(viewLifecycleOwner) {
                viewModel.refreshDashboard()
            }
            // On Android 10 or later with access messages, an existing coarse or fine location
            // grant leads straight to the background location request and ends the handler.
            // Otherwise foreground location is requested: both coarse and fine on Android 10 or
            // later, only coarse before. Example: on Android 11 with fine already granted, only
            // background location is requested.
            refreshState.observe(viewLifecycleOwner) {
                val shouldCheckBackground =
                    isAndroid10OrLater()
                            && viewModel.hasAccessMessages
                if (shouldCheckBackground) {
                    if (requireContext().checkPermission(
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    ) {
                        backgroundLocationLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        return@observe
                    }
                    if (requireContext().checkPermission(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    ) {
                        backgroundLocationLauncher.launch(
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        )
                        return@observe
                    }
                }
                locationPermissionLauncher.launch(
                    if (isAndroid10OrLater()
                    ) {
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    } else {
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    }
                )
            }

            // Below Android 12 this event requests nothing.
            bluetoothRequests.observe(viewLifecycleOwner) {
                val shouldCheckBluetooth = isAndroid12OrLater()
                if (shouldCheckBluetooth) {
                    bluetoothPermissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT
                        )
                    )
                }
            }
            // Asks the host activity to initialize its views; the host must be a BaseActivity for
            // the cast to succeed.
            initViewsEvents.observe(viewLifecycleOwner) {
                (requireActivity() as BaseActivity).initViews()
            }
        }
    }

    /**
     * Shows the version text when the list is dragged beyond its end and hides it again on release.
     */
    private fun onRecyclerTouch(
        recyclerView: RecyclerView,
        view: View,
        event: MotionEvent
    ): Boolean {
        // The version text fades in only on a move event while it is hidden, the list cannot
        // scroll further down and progressData is exactly false. When the text is visible, lifting
        // the finger fades it out over 200 ms. Returning false leaves the touch to the list's
        // normal handling.
        if (binding.txtVersion.visibility == View.VISIBLE ||
            event.action != MotionEvent.ACTION_MOVE ||
            recyclerView.canScrollVertically(1) ||
            viewModel.progressData.value != false
        ) {
            if (binding.txtVersion.visibility == View.VISIBLE && event.action == MotionEvent.ACTION_UP) {
                ViewAnimations.fadeOut(binding.txtVersion, 200L)
            }
        } else {
            ViewAnimations.fadeIn(binding.txtVersion)
        }
        return false
    }

    /** Stops a settling fling as soon as the list is touched. */
    private class RecyclerTouchListener : RecyclerView.OnItemTouchListener {
        /**
         * A down event during a settling fling stops the fling at once; returning false never
         * takes the gesture from the list's children.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.action == MotionEvent.ACTION_DOWN && rv.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                rv.stopScroll()
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }

    // Shared yes/no confirmation for destructive actions: yes runs the callback with the
    // destructive button style, and no does nothing.
    private fun showConfirmationDialog(
        dialogTitleResId: Int,
        confirmationActionCallback: () -> Unit
    ) {
        requireActivity().buildDialog(
            getString(dialogTitleResId),
            null,
            true,
            -111,
            Triple(
                getString(Strings.yes),
                Drawables.buttonDestructive,
                confirmationActionCallback
            ),
            Triple(
                getString(Strings.no),
                Drawables.buttonNegative,
                {
                }
            )
        ).show()
    }
}
