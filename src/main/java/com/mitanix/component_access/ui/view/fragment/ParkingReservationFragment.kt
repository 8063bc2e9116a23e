/*
 * Runs the screen for creating a parking reservation. It binds a date-time picker to the view
 * model's reservation interval, fills a license dropdown from the available spots and shows a
 * warning card for each validation error. The selected spot and the validation error are state
 * shared with the view model, and both observers recompute the submitting flag from them.
 * Screen-view analytics are logged again on every app state emission, tagged by the user's auth
 * state.
 */
package com.mitanix.component_access.ui.view.fragment

import app.model.UserStatus
import analytics.ScreenName
import analytics.ScreenViewEvent
import analytics.logEvent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.view.DateTimePicker
import com.mitanix.baseapp.ui.view.view.OfflineScreenView
import com.mitanix.component_access.ui.viewmodel.ParkingReservationViewModel
import com.mitanix.component_access.ui.viewmodel.ParkingReservationViewModel.ValidationError.NO_LICENSE_PLATE
import com.mitanix.component_access.ui.viewmodel.ParkingReservationViewModel.ValidationError.NO_PARKING_SPOT_FOR_COMPANY
import com.mitanix.component_access.ui.viewmodel.ParkingReservationViewModel.ValidationError.NO_PARKING_SPOT_FOR_DATE
import app.ui.binding.ParkingReservationBinding
import extensions.hide as hideView
import extensions.show as showView
import app.model2.MessageAction
import app.model2.ParkingMessage
import app.model2.StatusIndicator
import app.fragment.OfflineScreenHost
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.mitanix.swp.R
import tabs.TabsHost
import app.analytics.events4.ParkingFlowEvent
import viewutils.setIconDrawables

class ParkingReservationFragment : BaseFragment<ParkingReservationBinding>(R.layout.parking_reservation_fragment), TabsHost,
    OfflineScreenHost {
    override val screenName: ScreenName = ParkingFlowEvent.CreateParkingReservation

    /**
     * The fragment arguments are passed as the view model's parameter when present; otherwise it
     * gets no parameters.
     */
    override val viewModel: ParkingReservationViewModel by viewModel {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }

    override val titleResId: Int = R.string.parking_reservation_title

    /**
     * Read on each access, so it always refers to the current view.
     */
    override val hostView: View? get() = view

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBar(view)
        initOfflineScreen(viewLifecycleOwner, OfflineScreenView.OfflineScreenType.ALL_TYPE_OF_SCREENS)
        observeViewModel()
        setupItemClickListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The app bar set up in onViewCreated is cleared when the view goes away.
        clearAppBar()
    }

    private fun setupItemClickListener() {
        // The position indexes into availableSpots, which relies on the adapter being built from
        // that same list in the same order.
        binding.licenseDropdown.setOnItemClickListener { _, _, position, _ ->
            viewModel.availableSpots.value?.get(position)?.let {
                viewModel.selectedSpot.value = it
            }
        }
    }

    private fun observeViewModel() {
        // The picker is looked up through the view rather than the binding; if it is not found,
        // the picker binding is skipped.
        val spot: DateTimePicker? = view?.findViewById(R.id.dateTimePicker)
        spot?.bindSources(
            selectedDateDataSource = viewModel.reservationInterval,
            null,
            false,
            daysAheadAmountLimitation = viewModel.maxSpots
        )
        viewModel.availableSpots.observe(viewLifecycleOwner) { available ->
            binding.licenseDropdown.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    R.layout.license_item,
                    R.id.item_text,
                    available?.map { it.number } ?: emptyList()
                )
            )
            // Every new list selects its first spot, which replaces any earlier choice. An empty
            // or null list leaves the selection as it was.
            available?.firstOrNull()?.let {
                viewModel.selectedSpot.value = it
            }
        }

        viewModel.selectedSpot.observe(viewLifecycleOwner) { kontingent ->
            binding.licenseDropdown.setText(kontingent.number, false)
            // Submitting is allowed only with a spot selected and no validation error. The same
            // expression runs in the error observer, so the flag stays right whichever value
            // changes last.
            viewModel.submitting.value = viewModel.selectedSpot.value != null && viewModel.validationError.value == null
        }

        viewModel.appState.observe(viewLifecycleOwner) {
            // The screen_class value depends on auth state. For example,
            // MANUAL_VERIFICATION_WAITING logs the NotVerified name, while SIGNED_IN or VERIFIED
            // logs CreateParkingReservation.
            analytics.logEvent(ScreenViewEvent, screenName, bundleOf(
                "screen_class" to when (it.authState) {
                    UserStatus.DEFAULT, UserStatus.ANONYMOUS -> ParkingFlowEvent.ParkingReservationNotLoggedIn
                    UserStatus.NOT_VERIFIED -> ParkingFlowEvent.ParkingReservationNotVerified
                    UserStatus.MANUAL_VERIFICATION_REQUIRED, UserStatus.MANUAL_VERIFICATION_WAITING -> ParkingFlowEvent.ParkingReservationNotVerified
                    UserStatus.SIGNED_IN, UserStatus.VERIFIED -> ParkingFlowEvent.CreateParkingReservation
                }.name
            ))
        }

        viewModel.validationError.observe(viewLifecycleOwner) {
            // Each error maps to a warning message. A null error maps to null, so showMessage is
            // skipped and the card is not updated.
            when (it) {
                NO_PARKING_SPOT_FOR_DATE -> ParkingMessage(
                    state = StatusIndicator.WarningIndicator,
                    messageResId = R.string.parking_reservation_no_spot_for_this_date,
                    null,
                    null
                )

                NO_PARKING_SPOT_FOR_COMPANY -> ParkingMessage(
                    state = StatusIndicator.WarningIndicator,
                    messageResId = R.string.parking_reservation_no_spot_for_this_company,
                    null,
                    null
                )

                // This is the only error that carries an action; tapping it opens the license
                // plate list.
                NO_LICENSE_PLATE -> ParkingMessage(
                    state = StatusIndicator.WarningIndicator,
                    messageResId = R.string.parking_reservation_no_license_plate,
                    null,
                    actions = listOf(
                        MessageAction(
                            actionMessageResId = R.string.parking_reservation_no_license_plate_action,
                            iconGravity = Gravity.END,
                            iconDrawableRes = R.drawable.ic_arrow_forward,
                            action = { viewModel.accessNavigator.showLicensePlateList(null) }
                        )
                    ),
                    null
                )

                null -> null
            }?.let { message -> showMessage(message) }
            viewModel.submitting.value = viewModel.selectedSpot.value != null && viewModel.validationError.value == null
        }
    }

    /**
     * Only the first action is used. It wires both the whole card and the action text, and with no
     * action both are cleared. The indicator image is hidden in every case, and the header always
     * gets the warning icon.
     */
    private fun showMessage(message: ParkingMessage) {
        // Without an action, or without a view to show it in, the card is not clickable
        message.actions?.firstOrNull()?.let { action ->
            binding.errorCardView.setOnClickListener { action.action() }
            view?.findViewById<TextView>(R.id.tv_status_action_message)?.bindMessageAction(action)
        } ?: run {
            binding.errorCardView.setOnClickListener(null)
            view?.findViewById<TextView>(R.id.tv_status_action_message)?.hideView()
        }
        view?.findViewById<ImageView>(R.id.tv_status_indicator)?.hideView()

        view?.findViewById<FrameLayout>(R.id.parking_message)
            ?.setBackgroundColor(requireContext().getColor(R.color.status_message_background))
        view?.findViewById<TextView>(R.id.tv_status_header)?.apply {
            // messageResId is tried as a string resource id, then as a SpannableString, then cast
            // to String. Any other type makes the final cast throw ClassCastException.
            text = (message.messageResId as? Int)?.let { getText(it) }
                ?: message.messageResId as? SpannableString
                ?: message.messageResId as String
            // The icon goes on the start side: the left slot in LTR and the right slot otherwise.
            // For example, RTL passes 0 on the left and the icon on the right.
            val icon = R.drawable.ic_warning
            setCompoundDrawablesWithIntrinsicBounds(
                if (layoutDirection == View.LAYOUT_DIRECTION_LTR) icon else 0,
                0,
                if (layoutDirection == View.LAYOUT_DIRECTION_LTR) 0 else icon,
                0
            )
        }
    }

    /**
     * Sets the action's text and an optional icon, then makes the text visible and clickable, so
     * the text and the card both run the same action.
     */
    private fun TextView.bindMessageAction(messageAction: MessageAction) {
        setText(messageAction.actionMessageResId)
        messageAction.iconDrawableRes?.let {
            val icon: Drawable? =
                ContextCompat.getDrawable(context, it)
            val drawableStart: Drawable? =
                icon.takeIf { messageAction.iconGravity == Gravity.START }
            val drawableEnd =
                icon.takeIf { messageAction.iconGravity == Gravity.END }
            setIconDrawables(
                start = drawableStart,
                end = drawableEnd
            )
        }
        // Needed because the no-action branch of showMessage hides this view.
        showView()
        setOnClickListener { messageAction.action() }
    }
}
