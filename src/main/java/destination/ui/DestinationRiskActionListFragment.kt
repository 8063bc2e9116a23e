/*
 * Shows a destination's risk-action list in Compose, hosted in a Fragment. The view model supplies
 * risks grouped by category and the destination as flows, plus a LiveData progress flag that
 * drives the host activity's progress indicator. Tapping a risk is forwarded to the view model,
 * and a refresh is started when the composition begins.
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
import app.dialog.baseComposeLayout
import app.theme.SwpTheme
import com.mitanix.baseapp.data.json.entity.ImageJson
import app.base.BaseActivity
import com.mitanix.feature_destination.ui.viewmodel.DestinationRiskActionListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.mitanix.swp.R
import app.util.resourceUri

class DestinationRiskActionListFragment : Fragment() {
    // The fragment arguments, if any, are handed to the view model as parameters
    private val viewModel : DestinationRiskActionListViewModel by viewModel(
        parameters = { arguments?.let { parametersOf(it) } ?: parametersOf() }
    )
    /**
     * No layout is inflated; each call builds a new ComposeView, so a recreated view starts a
     * fresh composition.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SwpTheme {
                    // remember keeps the same flow instance across recompositions; an empty map is
                    // shown until the first emission.
                    val risksList by remember { viewModel.risksByCategory }.collectAsState(initial = mapOf())
                    // Stays null until the destination loads, and the header image falls back to
                    // the placeholder while it is null.
                    val destination by remember { viewModel.destination }.collectAsState(initial = null)
                    val progressVisible by viewModel.progressData.observeAsState()
                    // Skipped until the LiveData holds a value; the cast assumes the host activity
                    // is a BaseActivity and throws otherwise.
                    if (progressVisible != null) {
                        (this@DestinationRiskActionListFragment.requireActivity() as BaseActivity).setProgressVisible(
                            progressVisible!!
                        )
                    }
                    // The header list always holds one image, either the destination's or a
                    // placeholder drawable URI; back presses go through the dispatcher and do
                    // nothing if no owner is found.
                    baseComposeLayout(
                        title = stringResource(id = R.string.risk_action_list_title),
                        items = listOf(
                            destination?.image ?: ImageJson(
                                url = requireContext().resourceUri(R.drawable.destination_placeholder)
                            )
                        ),
                        listOf(),
                        null,
                        onBack = {
                            findViewTreeOnBackPressedDispatcherOwner()?.onBackPressedDispatcher?.onBackPressed()
                        },
                        false,
                        hasTabs = true
                    ){
                        showDestinationRiskActionContent(itemList = risksList, destination = destination){ risk->
                            viewModel.openRisk(risk)
                        }
                    }

                    // Keyed on viewModel, so recompositions do not repeat the refresh; only a new
                    // composition does.
                    LaunchedEffect(viewModel) {
                        viewModel.refresh()
                    }
                }
            }
        }
    }
}
