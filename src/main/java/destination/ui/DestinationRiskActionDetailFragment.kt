/*
 * Shows the detail screen for one risk of a destination, using a view model that Koin builds from
 * the fragment's arguments. onCreateView returns a ComposeView that collects the view model's
 * destination, risk, markdown and link flows. It forwards the progress LiveData to the host
 * activity and fills baseComposeLayout with showRiskDetail as the body. A LaunchedEffect then
 * calls refresh, and the flows update the screen as data arrives.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.dialog.baseComposeLayout
import app.theme.SwpTheme
import com.mitanix.swp.R
import app.util.resourceUri
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.mitanix.feature_destination.ui.viewmodel.DestinationRiskActionDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DestinationRiskActionDetailFragment : Fragment() {
    /**
     * With no arguments bundle, the view model is built with an empty parameter list instead of
     * the bundle.
     */
    private val viewModel: DestinationRiskActionDetailViewModel by viewModel(parameters = { arguments?.let { bundle -> parametersOf(bundle) } ?: parametersOf() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SwpTheme {
                    // remember keeps the same flow reference across recompositions, so
                    // collectAsState does not restart its collection each time.
                    val destination by remember { viewModel.destination }.collectAsState()
                    val risk by remember { viewModel.risk }.collectAsState()
                    val spanned by remember { viewModel.markdownDescription }.collectAsState()
                    val riskName by remember { viewModel.descriptionLink }.collectAsState()

                    // The value is null until the LiveData first emits, and nothing is forwarded
                    // to the activity before that; the host activity must be a BaseActivity for
                    // the cast below.
                    val progressVisible by viewModel.progressData.observeAsState()
                    progressVisible?.let {
                        (requireActivity() as BaseActivity).setProgressVisible(it)
                    }

                    baseComposeLayout(
                        title = risk?.name ?: "",
                        // Falls back to a placeholder image when the destination has none
                        items = destination?.image?.let { listOf(it) } ?: listOf(ImageJson(url = requireContext().resourceUri(R.drawable.hola_slot1_2))),
                        filters = listOf(),
                        onSearch = null,
                        onBack = {
                            findViewTreeOnBackPressedDispatcherOwner()?.onBackPressedDispatcher?.onBackPressed()
                        },
                        hasSearch = false,
                        hasTabs = true
                    ) {
                        showRiskDetail(
                            risk = risk,
                            spanned = spanned,
                            name = riskName
                        )
                    }

                    // Because the key is the view model, refresh runs once when this content
                    // enters composition, not on every recomposition.
                    LaunchedEffect(viewModel) {
                        viewModel.refresh()
                    }
                }
            }
        }
    }
}
