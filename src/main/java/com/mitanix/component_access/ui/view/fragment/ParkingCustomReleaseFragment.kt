package com.mitanix.component_access.ui.view.fragment

import analytics.ScreenName
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import tabs.TabsHost
import app.ui.binding.ParkingCustomReleaseBinding
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.component_access.ui.viewmodel.ParkingCustomReleaseViewModel
import app.dialog.buildDialog
import app.analytics.events4.ParkingFlowEvent
import app.fragment.OfflineScreenHost
import com.mitanix.baseapp.ui.view.view.OfflineScreenView
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.mitanix.swp.R.drawable as AppDimens
import app.res2.BR
import com.mitanix.swp.R.string as StringIds
import app.theme.SwpTheme
import app.theme.swpColors
import app.theme.swpTypography
import app.work.DateTimeUtils

/**
 * Fragment that lets the user pick a date range in a calendar and release the parking
 * reservation for that range after a confirmation dialog.
 *
 * @property viewModel ParkingCustomReleaseViewModel that holds the selected range and releases the reservation
 */
class ParkingCustomReleaseFragment : BaseFragment<ParkingCustomReleaseBinding>(BR.parking_custom_release_fragment), OfflineScreenHost,
    TabsHost {

    /**
     * Lazily resolved ViewModel, created with the fragment arguments as parameters when present.
     */
    private val viewModelDelegate: Lazy<ParkingCustomReleaseViewModel> =
        viewModel(parameters = { arguments?.let { parametersOf(it) } ?: parametersOf() })

    /**
     * Public access to the ViewModel delegate.
     *
     * @return ParkingCustomReleaseViewModel instance for date selection and reservation operations
     */
    override val viewModel: ParkingCustomReleaseViewModel
        get() = viewModelDelegate.value

    /**
     * Analytics screen identifier for the release flow.
     */
    override val screenName: ScreenName = ParkingFlowEvent.ReleaseParkingReservation

    /**
     * Title resource ID for the toolbar.
     */
    override val titleResId: Int = StringIds.fragment_calendar_range_title

    /**
     * Resolved on each access because requireView throws until the view exists; it must not be
     * read before onViewCreated.
     */
    override val hostView: View?
        get() = requireView()

    /**
     * Formats a date range for display to the user.
     *
     * @param startDate The start date of the range
     * @param endDate The end date of the range
     * @return Formatted string representation of the date range
     */
    private fun formatDateRange(
        startDate: DateTime,
        endDate: DateTime
    ): String {
        val startDateFormatted = DateTimeUtils.formatMonthDay(startDate.toLocalDate())
        // The view model has already moved the end past the last day picked, so it shows the
        // exclusive end as it is; picking the 3rd to the 5th displays the 3rd to the 6th.
        val endDateFormatted = DateTimeUtils.formatMonthDay(
            endDate.toLocalDate()
        )
        return "$startDateFormatted - $endDateFormatted"
    }

    /**
     * Called when the fragment's view hierarchy has been created.
     *
     * Sets up the app bar, the offline view, the send button and the calendar content.
     *
     * @param view The View returned by onCreateView
     * @param savedInstanceState Previous saved state, or null if no state was saved
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        setupAppBar(view = view)
        // Full-screen mode hides the whole form while offline, so a release cannot be started
        // without a connection.
        initOfflineScreen(viewLifecycleOwner, OfflineScreenView.OfflineScreenType.ALL_TYPE_OF_SCREENS)

        // The button keeps its invitation name, yet here it opens the release confirmation.
        binding.actionButton.setOnClickListener { onSendInvitationClicked(it) }
        setCalendarContent()
    }

    override fun onResume() {
        super.onResume()
        // The app bar is reset on every resume so that it is restored after returning from another
        // screen that changed it.
        setupAppBar(requireView())
    }

    private fun onSendInvitationClicked(view: View) {
        // With nothing selected the value is null, DateTime(null) falls back to the current
        // instant, and the dialog then shows today to tomorrow instead of failing.
        val selectedRange = viewModel.selectedRange.value
        val dateRangeString = formatDateRange(
            DateTime(selectedRange?.first),
            DateTime(selectedRange?.second)
        )
        // The release only happens from the Yes button; No just closes the dialog and keeps the
        // selection.
        requireActivity().buildDialog(
            message = getString(StringIds.fragment_calendar_confirm_dialog_title, dateRangeString),
            title = null,
            cancelable = true,
            iconRes = -111,
            positive = Triple(
                getString(StringIds.dialog_yes),
                AppDimens.button_confirm,
                { viewModel.releaseReservation() }
            ),
            negative = Triple(
                getString(StringIds.dialog_no),
                AppDimens.button_cancel,
                { }
            )
        ).show()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    private fun setCalendarContent() {
        binding.composeView.setContent {
            // The label row reads the range back from the ViewModel rather than from the picker
            // state, so it shows exactly what will be released.
            val selectedRange by viewModel.selectedRange.observeAsState()

            // The year range covers only this year and the next, so a range can never reach more
            // than one calendar year ahead.
            val currentYear = DateTime.now().year

            val dateRangePickerState = rememberDateRangePickerState(
                yearRange = currentYear..(currentYear + 1),
                selectableDates = object : SelectableDates {
                    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                        // Only allow dates today or in future
                        val today = DateTime.now().toLocalDate().toDateTimeAtStartOfDay(DateTimeZone.UTC)
                        // The picker reports each day as UTC midnight millis, so both sides are
                        // compared in UTC; using the local zone could disable today or enable
                        // yesterday near midnight.
                        val selectedDateTime = DateTime(utcTimeMillis, DateTimeZone.UTC)
                        // Using !isBefore rather than isAfter keeps today itself selectable,
                        // because today's cell equals the start of the day exactly.
                        return !selectedDateTime.isBefore(today)

                    }
                }
            )

            val calendarStartSelection = dateRangePickerState.selectedStartDateMillis
            val calendarEndSelection = dateRangePickerState.selectedEndDateMillis

            // A start date without an end date counts as a single-day range
            if (calendarStartSelection != null) {
                if (calendarEndSelection != null) {
                    // This runs on every recomposition while a selection exists, so the ViewModel
                    // is updated repeatedly with the same pair; updateSelectedRange is expected to
                    // tolerate this.
                    viewModel.updateSelectedRange(calendarStartSelection to calendarEndSelection)
                } else {
                    // A start with no end yet becomes a single-day range so the label and the
                    // release action always see a complete pair.
                    viewModel.updateSelectedRange(calendarStartSelection to calendarStartSelection)
                }
            }

            SwpTheme {
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp)
                ) {
                    Text(
                        text = stringResource(StringIds.fragment_calendar_range_subtitle),
                        style = swpTypography.body
                    )
                    Card(
                        modifier = Modifier.padding(vertical = 16.dp),
                        shape = MaterialTheme.shapes.large,
                        colors = CardDefaults.cardColors(containerColor = swpColors().surface)
                    ) {
                        DateRangePicker(
                            state = dateRangePickerState,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(400.dp)
                                .padding(8.dp),
                            title = null,
                            headline = null,
                            showModeToggle = false,
                            colors = DatePickerDefaults.colors(
                                weekdayContentColor = swpColors().primary,
                                subheadContentColor = swpColors().primary,
                                disabledDayContentColor = swpColors().secondaryColor,
                                todayDateBorderColor = swpColors().primary,
                                dayInSelectionRangeContainerColor = swpColors().secondaryColor,
                                dayInSelectionRangeContentColor = swpColors().primary,
                                selectedDayContainerColor = swpColors().accent,
                                dayContentColor = swpColors().primary,
                                todayContentColor = swpColors().primary
                            )
                        )
                        HorizontalDivider(
                            modifier = Modifier.padding(top = 16.dp),
                            color = swpColors().divider
                        )
                        Row(
                            modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                imageVector = ImageVector.vectorResource(AppDimens.ic_calendar),
                                contentDescription = "Calendar",
                                modifier = Modifier.size(32.dp),
                                tint = swpColors().iconColor
                            )
                            // A null range means nothing has been picked yet, and the placeholder
                            // string is shown in its place.
                            val dateRange = selectedRange?.let {
                                formatDateRange(it.first, it.second)
                            }
                            Text(
                                text = dateRange
                                    ?: stringResource(StringIds.fragment_calendar_range_empty),
                                modifier = Modifier.padding(start = 16.dp),
                                style = swpTypography.body
                            )
                        }
                    }
                }
            }
        }
    }
}
