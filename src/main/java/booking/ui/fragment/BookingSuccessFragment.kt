/*
 * Hosts a Compose screen shown after a booking, backed by a Koin-provided BookingSuccessViewModel.
 * The composition shows the view model's booking, observes asset detail and a progress flag, and
 * mirrors that flag onto the host activity's progress indicator. The single action opens the
 * booking list, and a reload starts when the content first composes.
 */
package booking.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.dialog.baseComposeLayout
import app.theme.SwpTheme
import com.mitanix.feature_booking.R
import com.mitanix.feature_booking.ui.viewmodel.BookingSuccessViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class BookingSuccessFragment : Fragment() {
    /**
     * The arguments Bundle is passed as the only ViewModel parameter when present; otherwise no
     * parameters are supplied.
     */
    private val viewModel: BookingSuccessViewModel by viewModel {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setContent { // Compose UI
            SwpTheme {
                val booking = viewModel.booking
                val asset by viewModel.assetDetail.observeAsState()
                val isLoading by viewModel.getProgressData().observeAsState()
                // The cast requires the host activity to be a BaseActivity and throws otherwise;
                // this runs on every recomposition while a non-null value is observed.
                isLoading?.let { (requireActivity() as BaseActivity).setProgressVisible(it) }

                // Back goes through the view tree's OnBackPressedDispatcher so that registered
                // callbacks run; if no owner is found, the back tap does nothing.
                baseComposeLayout(
                    title = stringResource(R.string.booking_success_title),
                    null,
                    filters = listOf(
                        Triple(
                            stringResource(R.string.booking_success_action),
                            true,
                            { viewModel.openBookingList() },
                        ),
                    ),
                    null,
                    onBack = {
                        view.findViewTreeOnBackPressedDispatcherOwner()?.onBackPressedDispatcher?.onBackPressed()
                    }
                ) { BookingSuccessScreen(booking = booking, asset = asset) }
                // Keyed on the viewModel, so reload runs once when the effect enters composition
                // rather than on every recomposition.
                LaunchedEffect(viewModel) {
                    viewModel.reload()
                }
            }
        }
        return view
    }
}
