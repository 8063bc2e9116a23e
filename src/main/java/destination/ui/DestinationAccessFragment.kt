/*
 * Shows a destination's access details as a Compose screen inside the shared base layout. The
 * Koin-built view model exposes destination and settings as flows and progress as LiveData. The
 * composable collects all three and forwards progress to the hosting activity. It passes
 * destination and settings to the content and starts a refresh when the content enters
 * composition.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package destination.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import app.dialog.baseComposeLayout
import app.theme.SwpTheme
import app.util.resourceUri
import com.mitanix.baseapp.data.json.entity.ImageJson
import app.base.BaseActivity
import com.mitanix.feature_destination.ui.viewmodel.DestinationAccessViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.mitanix.swp.R

class DestinationAccessFragment : Fragment() {

    /**
     * Without fragment arguments, the view model is built with empty parameters instead of the
     * bundle.
     */
    private val viewModel by viewModel<DestinationAccessViewModel> { arguments?.let { parametersOf(it) } ?: parametersOf() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SwpTheme {
                    // remember keeps the same flow across recompositions, so collection does not
                    // restart; the state stays null until the first emission.
                    val stateD = remember {
                        viewModel.destination
                    }.collectAsState(null)
                    val stateS = remember {
                        viewModel.settings
                    }.collectAsState(null)
                    val stateP = viewModel.getProgressData().observeAsState()

                    // Progress is pushed to the activity on each recomposition while the value is
                    // non-null; the cast throws if the host is not a BaseActivity.
                    stateP.value?.let {
                        (requireActivity() as BaseActivity).setProgressVisible(it)
                    }

                    val data = stateD.value
                    // Falls back to a placeholder image when the destination has none
                    val images =
                        data?.image?.let { listOf(it) } ?: listOf(
                            ImageJson(
                                url = requireContext().resourceUri(
                                    R.drawable.cam_place_holder
                                )
                            )
                        )

                    // onBack goes through the view tree's back dispatcher; if no owner is found,
                    // the tap does nothing.
                    baseComposeLayout(
                        title = stringResource(R.string.cam_subtitle),
                        images,
                        filters = emptyList(),
                        null,
                        onBack = {
                            findViewTreeOnBackPressedDispatcherOwner()?.onBackPressedDispatcher?.onBackPressed()
                        },
                        hasSearch = false,
                        hasTabs = true,
                    ) {
                        DestinationAccessContent(
                            destination = stateD.value,
                            settings = stateS.value
                        )
                    }

                    // Keyed on the view model, which does not change, so the refresh runs when
                    // this content enters composition, not on every recomposition.
                    LaunchedEffect(viewModel) {
                        viewModel.refresh()
                    }
                }
            }
        }
    }

}
