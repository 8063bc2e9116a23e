/*
 * Shows a destination's detail screen, built in Compose inside a ComposeView instead of an
 * inflated layout. The view model's flows are collected into Compose state, and its progress
 * LiveData drives the host activity's progress indicator. That progress value is also passed as
 * the isOffline flag. A header row and the detail content go to baseComposeLayout, and user
 * actions are forwarded to view model methods. A refresh runs when the content first enters
 * composition.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package destination.ui

import app.base.BaseActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.mitanix.feature_destination.ui.viewmodel.DestinationDetailViewModel
import app.dialog.baseComposeLayout
import model.DestinationType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.mitanix.swp.R
import app.theme.SwpTheme
import app.theme.swpColors
import app.util.resourceUri

/**
 * The view model is scoped to this fragment through Koin, so it is created lazily on first access
 * and gets the arguments bundle as its parameters.
 */
class DestinationDetailFragment : Fragment() {
    // The fragment arguments, if any, are handed to the view model as its parameters.
    private val viewModel: DestinationDetailViewModel by viewModel(
        parameters = { arguments?.let { parametersOf(it) } ?: parametersOf() }
    )

    /**
     * The inflater, container and saved state are not used; the whole UI comes from setContent.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {

            setContent {
                SwpTheme {
                    // remember keeps the same flow object across recompositions, so collectAsState
                    // does not restart collection. Until a first emission, the destination is null
                    // and the lists are empty.
                    val destination by remember { viewModel.destination }.collectAsState(null)
                    val risks by remember { viewModel.risks }.collectAsState(emptyList())
                    val transportations by remember { viewModel.transportations }.collectAsState(emptyList())
                    remember { viewModel.guardrails }.collectAsState(emptyList())
                    val settings by remember { viewModel.settings }.collectAsState(null)
                    // The progress state stays null until the LiveData holds a value.
                    val progress by viewModel.progressData.observeAsState()

                    // This block runs again on each recomposition while the value is non-null. The
                    // cast requires the hosting activity to be a BaseActivity, or it throws
                    // ClassCastException.
                    progress?.let {
                        (requireActivity() as BaseActivity).setProgressVisible(it)
                    }

                    // While the destination is still loading, the title is an empty string.
                    val title = destination?.countryName ?: ""
                    // Without an image of its own, the destination shows a bundled placeholder.
                    val imageList = destination?.image?.let { listOf(it) } ?: listOf(
                        ImageJson(
                            url = requireContext().resourceUri(R.drawable.destination_placeholder),
                        ),
                    )

                    // The onBack handler hands back navigation to the nearest back-press
                    // dispatcher owner in the view tree; if none is found, nothing happens.
                    baseComposeLayout(
                        title = title,
                        items = imageList,
                        emptyList(),
                        null,
                        onBack = {
                            findViewTreeOnBackPressedDispatcherOwner()?.onBackPressedDispatcher?.onBackPressed()
                        },
                        false,
                        true,
                        true,
                        {
                            // The header shows a bordered type label followed by the destination's
                            // name or region.
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The label appears only when the destination has a type with a
                                // labelRes.
                                destination?.type?.labelRes?.let { labelRes ->
                                    Text(
                                        text = stringResource(labelRes),
                                        color = swpColors.primary,
                                        style = MaterialTheme.typography.labelMedium,
                                        modifier = Modifier
                                            .border(1.dp, swpColors.primary, RoundedCornerShape(48.dp))
                                            .padding(horizontal = 8.dp, vertical = 4.dp),
                                    )
                                }
                                // The type picks the field: an office shows its name, and a
                                // country shows its region. A null destination or any other type
                                // falls to else, giving an empty string.
                                val name = when (destination?.type) {
                                    DestinationType.office -> destination?.name
                                    DestinationType.country -> destination?.region
                                    else -> null
                                } ?: ""
                                // This Text is composed even when the name is empty.
                                Text(
                                    text = name,
                                    color = swpColors.primary,
                                    modifier = Modifier.padding(start = 16.dp),
                                    style = MaterialTheme.typography.labelMedium,
                                )
                            }
                        },
                    ) {
                        // Each callback forwards to a view model method, and onRefresh allows
                        // later refreshes after the first.
                        showDestinationDetailContent(
                            destination = destination,
                            transportations = transportations,
                            risks = risks,
                            settings = settings,
                            onRefresh = { viewModel.refresh() },
                            onRiskClicked = { viewModel.openRiskDetail(it) },
                            onTransportationsClicked = { viewModel.selectItem(it) },
                            onViewAvoidClicked = { viewModel.openTransportation() },
                            onViewCarefulClicked = { viewModel.openGuardrails() },
                            onViewPreparedClicked = { viewModel.openMap() },
                            isOffline = progress
                        )
                    }

                    // The effect is keyed on the view model, so it runs refresh once on entering
                    // composition. It would run again only if a different view model instance were
                    // supplied.
                    LaunchedEffect(viewModel) { viewModel.refresh() }
                }
            }

        }
    }
}
