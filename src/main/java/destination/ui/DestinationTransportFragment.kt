/*
 * Shows a screen of transport options for a destination inside a fragment, built with Compose. The
 * Koin view model supplies flows of transportations, the selected destination and settings, plus a
 * progress LiveData. The Compose tree collects these and hands them to baseComposeLayout and
 * destinationTransportContent. A refresh starts when the composition first runs. Progress values
 * are forwarded to the hosting activity, which must be a BaseActivity for the cast to succeed.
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
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.dialog.baseComposeLayout
import app.theme.SwpTheme
import app.util.resourceUri
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.mitanix.feature_destination.ui.viewmodel.DestinationTransportViewModel
import com.mitanix.swp.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DestinationTransportFragment : Fragment() {
    
    /**
     * When the fragment has an arguments bundle, it is passed to the view model as a Koin
     * parameter; otherwise the parameter list is empty.
     */
    private val viewModel: DestinationTransportViewModel by viewModel(parameters = { arguments?.let { parametersOf(it) } ?: parametersOf() })
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setContent {
            SwpTheme {
                // remember keeps the same flow instance across recompositions, so collection does
                // not restart; the list stays empty until the first emission.
                val destinations by remember { viewModel.transportations }.collectAsState(initial = emptyList())
                val destination by remember { viewModel.selectedDestination }.collectAsState(initial = null)
                val settings by remember { viewModel.settings }.collectAsState(initial = null)
                val progressData by viewModel.progressData.observeAsState()
                // This runs on each recomposition where progress is non-null, so the activity
                // indicator is set again each time, not only when the value changes.
                progressData?.let {
                    (requireActivity() as BaseActivity).setProgressVisible(it)
                }
    
                // A null destination, or one without an image, falls back to a single placeholder
                // drawable.
                baseComposeLayout(
                    stringResource(R.string.transport_title),
                    destination?.image?.let { listOf(it) } ?: listOf(ImageJson(url = requireContext().resourceUri(R.drawable.transport_placeholder))),
                    listOf(
                        Triple(
                            stringResource(R.string.travel_advice),
                            true,
                            {
                                // The travel advice action does nothing until settings have loaded
                                // and contain travel advice.
                                settings?.travelAdvice?.let {
                                    settings?.sendEmailWebRequest(
                                        view.context,
                                        it
                                    )
                                }
                            }
                        )
                    ),
                    null,
                    onBack = {
                        view.findViewTreeOnBackPressedDispatcherOwner()?.onBackPressedDispatcher?.onBackPressed()
                    },
                    false,
                    hasTabs = true
                ) {
                    destinationTransportContent(selected = destination, destinations = destinations)
                }
                
                // Keyed on viewModel, so refresh runs once when this composition starts and again
                // only if the view model instance changes.
                LaunchedEffect(viewModel) {
                    viewModel.refresh()
                }
            }
        }
        return view
    }
    
}
