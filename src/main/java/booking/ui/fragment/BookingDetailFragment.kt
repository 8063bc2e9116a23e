/*
 * Shows one booking's details in a Compose screen hosted by a fragment. The fragment creates its
 * view model from its arguments, then collects the booking flow and the progress LiveData and
 * passes them into a shared layout. That layout gets a title, images, two action entries and a
 * body holding the instance name and the booking time. Progress values are forwarded to the
 * hosting activity, and a LaunchedEffect asks the view model to reload once the content enters
 * composition.
 */
package booking.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.mitanix.feature_booking.R
import app.base.BaseActivity
import com.mitanix.feature_booking.ui.viewmodel.BookingDetailViewModel
import app.dialog.baseComposeLayout
import org.joda.time.format.DateTimeFormat
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.theme.AppColor
import app.theme.AppTheme
import app.theme.appColors
import app.work.DateTimeUtils
import java.util.Locale

class BookingDetailFragment : Fragment() {

    /**
     * Koin builds the view model with the arguments Bundle as its only parameter when arguments
     * exist, otherwise with no parameters.
     */
    private val viewModel : BookingDetailViewModel by viewModel {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The ComposeView uses the fragment's context, and its content recomposes whenever the
        // booking or the progress value changes.
        return ComposeView(requireContext()).apply {
            setContent {

                AppTheme {

                    // remember keeps the same flow instance across recompositions, so
                    // collectAsState does not restart its collection each time.
                    val booking by remember { viewModel.booking }.collectAsState()
                    // observeAsState yields null until the LiveData first emits, so the progress
                    // block below is skipped until then; it requires the hosting activity to be a
                    // BaseActivity for the cast to succeed.
                    val closeProgress by viewModel.getProgressData().observeAsState()

                    // Catch progress visibility
                    closeProgress?.let {

                        (requireActivity() as BaseActivity).setProgressVisible(it)
                    }

                    // While the booking is null the title is an empty string and the image list is
                    // null; each Triple holds a label, a flag and a click action.
                    baseComposeLayout(
                        title = booking?.bookingAsset?.name ?: "",
                        items = booking?.bookingAsset?.images?.mapNotNull { it.file },
                        filters = buildList {
                            // The flag is true unless the booking is long-term, so it is also true
                            // while no booking has loaded yet.
                            add(
                                Triple(
                                    stringResource(R.string.bookingsDetailBookingDetails),
                                    booking?.isLongTerm != true,
                                    { viewModel.openAssetDetail() }
                                )
                            )
                            // The delete entry's flag is always true, whatever the booking state.
                            add(
                                Triple(
                                    stringResource(R.string.bookingsDetailDelete),
                                    true,
                                    { viewModel.deleteBooking() }
                                )
                            )
                        },
                        onSearch = if (booking?.isLongTerm == true) LongTermBookingInfo.create() else null,
                        onBack = { findViewTreeOnBackPressedDispatcherOwner()?.onBackPressedDispatcher?.onBackPressed() }
                    ) {
                        // Show the asset instance name if available
                        booking?.assetInstance?.name?.let {
                            // The instance name and its divider are composed only when the booking
                            // has a non-null asset instance name.
                            Text(
                                it,
                                fontSize = 16.sp,
                                style = MaterialTheme.typography.bodyLarge
                            )
                           Divider(
                               modifier = Modifier
                                   .padding(16.dp),
                               color = appColors().color(AppColor.Gray4)
                           )
                        }

                        // Define value formatters
                        val onlyDayFormatter = DateTimeFormat.forPattern("E").withLocale(Locale.getDefault())

                        // No time text is shown while the booking is null.
                        booking?.let { currentBooking ->
                            var bookingTime = if (currentBooking.toDate != null)
                                // With an end date, the text is the short time span plus, only
                                // when the asset has a site timezone, its offset string wrapped in
                                // parentheses and preceded by a space.
                                DateTimeUtils.getTimeDiffStringShort(
                                    currentBooking.fromDate,
                                    currentBooking.toDate,
                                    context.getString(R.string.commonDays),
                                    context.getString(R.string.commonDate),
                                    context.getString(R.string.commonHrs)
                                ) + (currentBooking.bookingAsset?.siteTimezone?.let { " (" + DateTimeUtils.offsetString(it) + ")" } ?: "")
                            else null

                            // If there is no end date, show only the start date
                            if (bookingTime == null)
                                // Without an end date, the start date is printed as the day
                                // abbreviation from the "E" pattern in the default locale, the
                                // month-day and the time of day, joined by single spaces and
                                // placed into the booking-time format string.
                                bookingTime =
                                    stringResource(
                                        R.string.bookingsDetailBookingTime,
                                        onlyDayFormatter.print(currentBooking.fromDate) + " " +
                                            DateTimeUtils.formatMonthDay(currentBooking.fromDate.toLocalDate()) + " " +
                                            DateTimeUtils.formatTimeOfDay(currentBooking.fromDate)
                                    )

                            // Show booking time
                            Text(
                                bookingTime,
                                fontSize = 16.sp,
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    }

                    // Reload booking details
                    LaunchedEffect(viewModel) {
                        // Keyed on the view model, so the reload runs when the content enters
                        // composition and not again on ordinary recompositions.
                        viewModel.reload()
                    }
                }
            }
        }
    }
}
