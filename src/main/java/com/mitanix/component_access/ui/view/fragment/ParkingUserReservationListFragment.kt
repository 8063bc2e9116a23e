/*
 * Shows the user's parking reservations as a list and offers a bottom sheet of actions for the one
 * the user picks. Tapping an item passes it to the view model. The view model's
 * bottomSheetVisibility then drives onSheetVisibilityChanged, which builds a sheet laid out for
 * the reservation's type and wires its buttons to the click handlers. Release actions ask for
 * confirmation first, then call releaseParkingReservation with a window chosen by the button and,
 * for cancel, the time of day. The sheet on screen is kept in bottomSheet so that a later hide can
 * dismiss it.
 */
package com.mitanix.component_access.ui.view.fragment

import app.ui.adapters.EmployeeAdapter
import analytics.ScreenName
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.ui.binding.ParkingUserReservationListBindingBase
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.fragment.ListScreen
import com.mitanix.component_access.ui.viewmodel.ParkingUserReservationListViewModel
import app.dialog.buildDialog
import app.dialog.createBottomSheet
import app.dialog.setViewsEnabled
import app.analytics.events4.ParkingFlowEvent
import app.access.badge.ReleaseParkingInteractor
import com.ethanhua.skeleton.SkeletonScreen
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import app.model2.ParkingReservation
import app.model2.ReservationType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.mitanix.swp.R
import app.work.DateTimeUtils
import widget.WidgetType
import com.mitanix.baseapp.ui.view.fragment.viewScoped

class ParkingUserReservationListFragment :
    BaseFragment<ParkingUserReservationListBindingBase>(R.layout.parking_user_reservation_list_fragment),
    ListScreen {
    // The fragment arguments are handed to the view model as parameters
    override val viewModel: ParkingUserReservationListViewModel by viewModel {
        // Without arguments the view model still gets an empty parameter set rather than none.
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }

    private val navigator: ScreenName = ParkingFlowEvent.MyParkingReservationsList

    override val hostView: View get() = requireView()

    /**
     * Supplied by showSkeleton() through the viewScoped delegate, and exposed to the list screen
     * as loader.
     */
    private val helper: SkeletonScreen by viewScoped { showSkeleton() }

    /**
     * Built once per fragment, not per view, so releaseListScreen detaches it from the recycler
     * view when the view goes; each click hands the tapped item to selectItem.
     */
    override val adapter: EmployeeAdapter by lazy {
        EmployeeAdapter { eventItem ->
            viewModel.selectItem(eventItem)
        }
    }

    /**
     * Holds the last value given to setLoadingEnabled; isBusy reports it unchanged.
     */
    private var loaded: Boolean = false

    override val screenName: ScreenName get() = navigator

    override val loader: SkeletonScreen get() = helper

    override val isBusy: Boolean get() = loaded

    override fun setLoadingEnabled(value: Boolean) {
        loaded = value
    }

    /**
     * Looks the position up in the view model's current list, which is cast to ParkingReservation
     * entries. A null list or an index out of range, such as position 5 in a list of 3, gives
     * null; otherwise the reservation id is paired with the PARKING_USER_RESERVATIONS widget type.
     */
    override fun getItemInfo(itemPosition: Int): Pair<WidgetType, String>? =
        (viewModel.listLiveData.liveData.value as List<ParkingReservation>?)
            ?.getOrNull(itemPosition)
            ?.reservationId
            ?.let { WidgetType.PARKING_USER_RESERVATIONS to it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListScreen(
            titleRes = R.string.parking_navItem_parking,
        )
        initOfflineScreen(viewLifecycleOwner, retryEnabled = true)

        // Observed with viewLifecycleOwner so that sheet updates stop when the view is destroyed
        // and start again with a new one.
        observeReservations()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView, while fragment.view still returns the view being torn
        // down.
        releaseListScreen(this)
    }

    private fun observeReservations() {
        viewModel
            .bottomSheetVisibility
            .observe(viewLifecycleOwner, ::onSheetVisibilityChanged)
    }

    /**
     * The sheet currently shown, or null; each visibility change replaces it.
     */
    private var bottomSheet: BottomSheetDialog? = null

    private fun onSheetVisibilityChanged(isVisible: Boolean) {
        // A sheet is built only when visibility is requested and reservations holds true; a null
        // or false value there counts as not ready. Every other case takes the dismiss branch.
        bottomSheet = if (isVisible && viewModel.reservations.value == true) {
            // No sheet when the view model has no navigation item or that item is null.
            when (val reservation = viewModel.navigationItem?.item as ParkingReservation?) {
                null -> null
                else -> when (reservation.reservationType) {
                    // Short-term sheet: refresh and edit, with the reservation's validStart and
                    // both button ids passed to setViewsEnabled.
                    ReservationType.EMPLOYEE_SHORT_TERM -> createBottomSheet(R.layout.bottom_sheet_short_term_reservation).apply {
                        findViewById<TextView>(R.id.refresh_button)?.setOnClickListener(::onRefreshClicked)
                        findViewById<TextView>(R.id.edit_button)?.setOnClickListener(::onEditClicked)

                        // The same flag later drives the long-term sheet's four buttons the same
                        // way.
                        setViewsEnabled(
                            reservation.validStart,
                            listOf(R.id.refresh_button, R.id.edit_button)
                        )
                    }

                    ReservationType.EMPLOYEE_LONG_TERM -> createBottomSheet(R.layout.bottom_sheet_long_term_reservation).apply {
                        findViewById<TextView>(R.id.delete_button)?.setOnClickListener(::onDeleteClicked)
                        findViewById<TextView>(R.id.leave_button)?.setOnClickListener(::onLeaveClicked)
                        findViewById<TextView>(R.id.cancel_button)?.apply {
                            // The label is picked by isEvening when the sheet is built.
                            // onCancelClicked checks the time again for the dialog title and again
                            // on confirm, so the release window follows the moment of
                            // confirmation, not this label.
                            setText(
                                if (DateTimeUtils.isEvening()) {
                                    R.string.cancel_reservation_evening
                                } else {
                                    R.string.cancel_reservation
                                }
                            )

                            setOnClickListener(::onCancelClicked)
                        }
                        findViewById<TextView>(R.id.open_details_button)?.setOnClickListener(::onOpenDetailsClicked)
                        // The status text reflects validStart, the same flag that enables the
                        // buttons below.
                        findViewById<TextView>(R.id.status_text)?.apply {
                            setText(
                                if (reservation.validStart) {
                                    R.string.reservation_valid_start
                                } else {
                                    R.string.reservation_invalid_start
                                }
                            )
                        }

                        setViewsEnabled(
                            reservation.validStart,
                            listOf(
                                R.id.delete_button,
                                R.id.leave_button,
                                R.id.cancel_button,
                                R.id.open_details_button,
                            )
                        )
                    }

                    else -> null
                }
            }?.also { it.show() }
        } else {
            // The old sheet must be dismissed before the field is cleared, or it would stay on
            // screen with no reference left to close it.
            bottomSheet?.dismiss()

            null
        }
    }

    private fun createBottomSheet(
        @LayoutRes layoutResId: Int
    ): BottomSheetDialog {
        // Inflated without a parent, since the bottom sheet supplies the container.
        val view = layoutInflater.inflate(layoutResId, null)
        val dialog = createBottomSheet(view)

        // Looked up on the dialog after creation; a layout without close_button simply gets no
        // close handler, and the sheet then closes only through the view model's visibility.
        dialog
            .findViewById<TextView>(R.id.close_button)
            ?.setOnClickListener(::onSheetCloseClicked)

        return dialog
    }

    /**
     * Shared by the edit action; cancelling or tapping outside runs the empty negative callback
     * and changes nothing.
     */
    private fun showConfirmDialog(@StringRes dialogTitleResId: Int, confirmationActionCallback: () -> Unit) {
        requireActivity().buildDialog(
            title = getString(dialogTitleResId),
            message = null,
            cancelable = true,
            iconRes = -111,
            positive = Triple(
                getString(R.string.dialog_confirm),
                R.drawable.button_confirm,
                confirmationActionCallback
            ),
            negative = Triple(
                getString(R.string.dialog_cancel),
                R.drawable.button_cancel,
                {},
            )
        ).show()
    }

    /**
     * Hiding goes through the view model, so the observer dismisses the sheet rather than the
     * button doing it directly.
     */
    private fun onSheetCloseClicked(view: View) = viewModel.hideOptions()

    /**
     * Unlike the other actions, this calls cancelParkingReservation at once, with no confirmation
     * dialog.
     */
    private fun onRefreshClicked(view: View) = viewModel.cancelParkingReservation()

    private fun onEditClicked(view: View) {
        showConfirmDialog(dialogTitleResId = R.string.edit_reservation_confirmation) {
            viewModel.editLicensePlates()
        }
    }

    private fun onDeleteClicked(view: View) {
        requireActivity().buildDialog(
            title = getString(R.string.delete_reservation_confirmation),
            message = null,
            cancelable = true,
            iconRes = -111,
            positive = Triple(
                getString(R.string.dialog_confirm),
                R.drawable.button_release,
                {
                    // Delete uses the DayRelease window.
                    viewModel.releaseParkingReservation(ReleaseParkingInteractor.ReleaseWindow.DayRelease())
                }
            ),
            negative = Triple(
                getString(R.string.dialog_cancel),
                R.drawable.button_cancel,
                {},
            )
        ).show()
    }

    private fun onLeaveClicked(view: View) {
        requireActivity().buildDialog(
            title = getString(R.string.leave_reservation_confirmation),
            message = null,
            cancelable = true,
            iconRes = -111,
            positive = Triple(
                getString(R.string.dialog_confirm),
                R.drawable.button_release,
                {
                    // Leave uses the TwoDayRelease window.
                    viewModel.releaseParkingReservation(ReleaseParkingInteractor.ReleaseWindow.TwoDayRelease())
                }
            ),
            negative = Triple(
                getString(R.string.dialog_cancel),
                R.drawable.button_cancel,
                {},
            )
        ).show()
    }

    private fun onCancelClicked(view: View) {
        requireActivity().buildDialog(
            title = getString(
                if (DateTimeUtils.isEvening()) {
                    R.string.cancel_reservation_confirmation_evening
                } else {
                    R.string.cancel_reservation_confirmation
                }
            ),
            message = null,
            cancelable = true,
            iconRes = -111,
            positive = Triple(
                getString(R.string.dialog_confirm),
                R.drawable.button_release,
                {
                    viewModel.releaseParkingReservation(
                        when {
                            // Evaluated when the user confirms: evening gives OvernightRelease and
                            // any other time gives WeekRelease.
                            DateTimeUtils.isEvening() -> ReleaseParkingInteractor.ReleaseWindow.OvernightRelease()
                            else -> ReleaseParkingInteractor.ReleaseWindow.WeekRelease()
                        }
                    )
                }
            ),
            negative = Triple(
                getString(R.string.dialog_cancel),
                R.drawable.button_cancel,
                {},
            )
        ).show()
    }

    private fun onOpenDetailsClicked(view: View) {
        // Goes straight to the view model with no confirmation.
        viewModel.selectLicensePlate()
    }

    /** Lets go of the list's adapter, which the recycler view would keep past the view. */
    private fun releaseListScreen(fragment: Fragment) {
        fragment.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = null
    }
}
