/*
 * Shows a booking list screen built with Compose inside a Fragment, split into a past section and
 * an upcoming section under sticky headers with their counts. Bookings arrive as a flow from the
 * injected view model, and a separate LiveData drives the pull-to-refresh state. The screen calls
 * reload once when it enters composition and again on each pull. Taps forward the booking id to
 * the view model, and the back arrow goes through the view tree's back-press dispatcher.
 */
package booking.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.Fragment
import com.mitanix.component_booking.data.json.response.Booking
import com.mitanix.feature_booking.R
import com.mitanix.feature_booking.ui.viewmodel.BookingListViewModel
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.dialog.baseComposeLayout
import app.theme.AppTheme
import app.theme.appColors
import app.work.isPast

/* ------------------------------------------------------------------ */
/*  Fragment that renders the booking list screen                       */
/* ------------------------------------------------------------------ */
class BookingListFragment : Fragment() {

    private val viewModel by viewModel<BookingListViewModel> {
        // The fragment arguments Bundle, when present, becomes the single Koin parameter for the
        // view model; otherwise the view model is built with no parameters.
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }   // dependency-injection

    /* ---------- entry-point ---------- */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // The ComposeView is handed down so the back action can find the back-press dispatcher
        // owner from its view tree.
        composeView.setContent { AppTheme { BookingListScreen(composeView = composeView) } }
        return composeView
    }

    /* ---------- UI / business logic ---------- */
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
    @Composable

    private fun BookingListScreen(composeView: ComposeView) {
        /* ---------- state from ViewModel ---------- */
        val mutableData by remember { viewModel.bookings }.collectAsState(listOf())
        // Without an initial value this is null until the LiveData emits, which is why every check
        // below compares with true.
        val isRefreshing by viewModel.getProgressData().observeAsState()
        val bookings = mutableData

        // Both filters are re-run on every recomposition, and the two predicates are evaluated
        // independently of each other.
        val pastMayBook                 = bookings?.filter { isPast(it.fromDate) }
        val onGoingOrFutureMayBook = bookings?.filter { keepUpcoming(it) }

        val pullState = rememberPullToRefreshState()

        // Keyed on the view model, so the first load runs once when the screen enters composition,
        // not on every recomposition.
        LaunchedEffect(viewModel) { viewModel.reload() }

        baseComposeLayout(
            stringResource(R.string.booking_list_title),
            null,
            emptyList(),
            null,
            { composeView.findViewTreeOnBackPressedDispatcherOwner()
                ?.onBackPressedDispatcher?.onBackPressed() },
            true
        ) {
            /* main content */
            PullToRefreshBox(
                isRefreshing = isRefreshing == true,
                onRefresh = { viewModel.reload() },
                modifier = Modifier.fillMaxSize(),
                state = pullState,
                indicator = {
                    PullToRefreshDefaults.Indicator(
                        state = pullState,
                        isRefreshing = isRefreshing == true,
                        modifier = Modifier.align(Alignment.TopCenter),
                        containerColor = appColors().indicatorBackground,
                        color = appColors().indicatorColor
                    )
                }
            ) {
                // While a refresh is running, the whole list is dropped and only the pull
                // indicator remains.
                if (isRefreshing != true) {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {

                        /* ---- first section ---- */
                        stickyHeader { BookingSectionHeader(R.string.booking_list_past_header, pastMayBook?.size ?: 0) }
                        // A null list falls back to empty here, matching the count of 0 shown in
                        // the header above.
                        items(pastMayBook ?: emptyList()) { booking ->
                            drawBookingListItem(booking, { handleItemClick(it) })
                            Spacer(modifier = Modifier.height(16.dp))
                        }

                        /* ---- second section ---- */
                        stickyHeader { BookingSectionHeader(R.string.booking_list_upcoming_header, onGoingOrFutureMayBook?.size ?: 0) }
                        items(onGoingOrFutureMayBook ?: emptyList()) { booking ->
                            drawBookingListItem(booking, { handleItemClick(it) })
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }
                }
            }
        }
    }

    /* ---------- helpers ---------- */
    /** Handle user tap on a list row */
    private fun handleItemClick(bookingId: String) {
        // Delegates the tapped booking's id to the view model.
        viewModel.openBooking(bookingId)
    }

    /**
     * Selects the bookings for the second list section:
     * ▸ the start date passes the `I` check against the reference date, **or**
     * ▸ a long-term booking whose start passes the `r` check and whose end date
     *   is missing or passes the `J` check
     */
    private fun keepUpcoming(data: Booking): Boolean {
        // The cutoff is local midnight today minus one millisecond, so with now at 15:30 it is
        // 23:59:59.999 of the previous day.
        val todayStart = DateTime.now().withMillisOfDay(0).minusMillis(1)
        return when {
            // Any booking starting at or after today's midnight qualifies, including one starting
            // at 00:00 today.
            data.fromDate.isAfter(todayStart) -> true
            // A long-term booking started two days ago qualifies if its end is tomorrow or
            // missing, but not if it ended yesterday.
            data.isLongTerm &&
                    data.fromDate.isBefore(todayStart) &&
                    (data.toDate?.isAfterNow() ?: true) -> true
            else -> false
        }
    }
}
