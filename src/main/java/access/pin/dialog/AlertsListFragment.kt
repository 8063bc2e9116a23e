/*
 * Shows the alerts list as a Compose screen inside a plain Fragment, with the fragment's view
 * being a ComposeView themed by SwpTheme. On each recomposition, the content reads the view
 * model's progress LiveData, passes each non-null value to the hosting activity's progress
 * indicator, and then draws the list.
 */
package access.pin.dialog

import app.base.BaseActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.mitanix.component_access.ui.viewmodel.AlertsListViewModel
import app.theme.SwpTheme

class AlertsListFragment : Fragment() {

    /**
     * Koin supplies this view model, scoped to this fragment.
     */
    private val viewModel: AlertsListViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            SwpTheme {
                AlertsListContent()
            }
        }
        return composeView
    }

    @Composable
    private fun AlertsListContent() {
        //
        // Progress
        //

        val progressVisible by viewModel.progressData.observeAsState()
        // The observed state is null until the LiveData first emits, so nothing is forwarded
        // before then. The cast requires the host activity to be a BaseActivity, and it throws
        // otherwise.
        progressVisible?.also {
            (requireActivity() as BaseActivity).setProgressVisible(it)
        }

        //
        // Ui
        //

        showAlertListContent()

        //
        // Events
        //

        LaunchedEffect(viewModel) {
        }
    }
}
