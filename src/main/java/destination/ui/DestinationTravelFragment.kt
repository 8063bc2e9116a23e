/*
 * Shows a selected destination's travel details on a Compose screen inside a fragment.
 * onCreateView creates a ComposeView, and a nested helper class, given the fragment and that view,
 * builds the screen. The helper collects the view model's destination, settings and guardrails
 * flows and mirrors its progress state onto the hosting activity. It then hands an image list, a
 * one-entry submenu and a details composable to baseComposeLayout, and a launched effect asks the
 * view model to refresh.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package destination.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import com.mitanix.feature_destination.ui.viewmodel.DestinationTravelViewModel
import com.mitanix.swp.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** Fragment wrapper for the destination travel UI. */
class DestinationTravelFragment : Fragment() {

    // The fragment arguments, if any, are handed to the view model as parameters.
    private val viewModel: DestinationTravelViewModel by viewModel(
        parameters = { arguments?.let { parametersOf(it) } ?: parametersOf() },
    )

    /** Creates the compose-based UI for the travel guidance screen. */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            SwpTheme {
                // The helper keeps the ComposeView so its callbacks can later reach the view's
                // context and back-press dispatcher.
                DestinationTravelContent(this@DestinationTravelFragment, composeView).composeContent()
            }
        }
        return composeView
    }

    /** Builds the screen content from the view model's state. */
    private class DestinationTravelContent(
        private val fragment: DestinationTravelFragment,
        private val view: ComposeView,
    ) {

        /** Builds the actual screen and triggers loading of its data. */
        @Composable
        fun composeContent() {
            // remember keeps the same flow object across recompositions, so collectAsState keeps
            // its existing collection instead of restarting it.
            val destinationFlow = remember { fragment.viewModel.selectedDestination }
            // Holds null until the first emission, so the first frames show the placeholder image
            // and empty details.
            val destinationState = destinationFlow.collectAsState(initial = null)

            val settingsFlow = remember { fragment.viewModel.settings }
            val settingsState = settingsFlow.collectAsState(initial = null)

            val guardrailsFlow = remember { fragment.viewModel.guardrails }
            // Starts as an empty map, so the details composable never receives null guardrails.
            val guardrailsState = guardrailsFlow.collectAsState(initial = emptyMap())

            // Mirrors the view model's progress state on the hosting activity.
            val progressVisible = fragment.viewModel.progressData
                .observeAsState()
                .value
            // observeAsState yields null until progressData has a value, and the activity is only
            // updated once one arrives; the cast requires the host activity to be a BaseActivity.
            if (progressVisible != null) {
                (fragment.requireActivity() as BaseActivity).setProgressVisible(progressVisible)
            }

            val title = stringResource(R.string.destination_title)

            val destination = destinationState.value
            val image = destination?.image
            // Both a missing destination and a destination without an image produce one
            // placeholder entry, so the layout always receives exactly one image.
            val destinationImage = if (image == null) {
                listOf(
                    ImageJson(
                        url = fragment.requireContext().resourceUri(R.drawable.airline_placeholder),
                    ),
                )
            } else {
                listOf(image)
            }

            // Each entry is a label, a boolean flag and a click action; there is only one entry
            // here.
            val submenu = listOf(
                Triple(
                    stringResource(R.string.travel_layout_send_guidance_title),
                    true,
                    {
                        // Settings are read when the item is clicked, not when the list is built,
                        // so the latest emitted value is used; with no settings or no link, the
                        // click does nothing.
                        val link = settingsState.value?.travelGuidance
                        if (link != null) {
                            settingsState.value?.sendEmailWebRequest(view.context, link)
                        }
                    },
                ),
            )

            baseComposeLayout(
                title = title,
                items = destinationImage,
                filters = submenu,
                null,
                onBack = {
                    view.findViewTreeOnBackPressedDispatcherOwner()?.onBackPressedDispatcher?.onBackPressed()
                },
                hasSearch = false,
                hasTabs = true,
                content = {
                    DestinationTravelDetails(destinationState.value, guardrailsState.value)
                },
            )

            // Keyed on the view model instance, so refresh runs when this content enters
            // composition, not on every recomposition.
            LaunchedEffect(fragment.viewModel) {
                fragment.viewModel.refresh()
            }
        }
    }
}
