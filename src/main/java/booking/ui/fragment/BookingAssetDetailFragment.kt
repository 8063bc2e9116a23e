/*
 * Shows a booking asset's detail screen as Compose UI inside a fragment, with all data held in a
 * view model that Koin resolves. The scaffold collects the view model's flows into state, so each
 * emission recomposes the screen. It passes the values down to the content composable, which only
 * renders them and sends user choices (time, tags, instance) back to the view model. Submitting is
 * enabled only once a time is selected, and a refresh starts when the scaffold first composes.
 * Progress values from a LiveData are mirrored onto the host activity's progress indicator.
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import com.mitanix.component_booking.data.json.entity.AssetInstance
import com.mitanix.component_booking.data.json.entity.BookingAsset
import com.mitanix.component_booking.data.json.entity.OccupancyRange
import com.mitanix.component_booking.data.json.entity.Tag
import com.mitanix.feature_booking.ui.viewmodel.BookingAssetDetailViewModel
import org.joda.time.MutableInterval
import app.theme.SwpTheme
import app.theme.swpColors
import app.dialog.baseComposeLayout
import com.mitanix.feature_booking.R
import booking.ui.components.ChipCompose
import booking.ui.components.timeSelector
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.viewModel

class BookingAssetDetailFragment : Fragment() {
    // The fragment arguments, if any, are handed to the view model as its parameter
    private val viewModel: BookingAssetDetailViewModel by viewModel(parameters = {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView is passed into the scaffold so the back action can reach the back-press
        // dispatcher attached to this view tree.
        return ComposeView(requireContext()).apply {
            setContent {
                SwpTheme {
                    ScreenScaffold(this)
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ScreenScaffold(view: ComposeView) {
        // Tags and instances start as empty lists until their flows emit; the other values come
        // from state flows with a current value.
        val availableTags = viewModel.availableTags.collectAsState(initial = listOf()).value
        val availableInstances =
            viewModel.availableInstances.collectAsState(initial = listOf()).value
        val selectedTime = viewModel.selectedTime.collectAsState().value
        val asset = viewModel.bookingAsset.collectAsState().value
        val selectedTags: Set<Tag>? =
            viewModel.selectedTags.collectAsState().value
        val selectedInstance = viewModel.selectedInstance.collectAsState().value
        val singleInstance = viewModel.isSingleInstance.collectAsState().value
        // The value is discarded; collecting only keeps the existing-booking flow subscribed while
        // the screen is composed.
        viewModel.existingBooking.collectAsState()
        val occupancyFlow = viewModel.occupancyRanges.collectAsState().value
        // Only a non-null progress value reaches the activity, and the cast requires the host to
        // be a BaseActivity or it throws ClassCastException.
        val progressData = viewModel.getProgressData().observeAsState().value
        if (progressData != null) {
            (requireActivity() as BaseActivity).setProgressVisible(progressData)
        }

        // Each action is a triple of label, enabled flag and click handler; here the submit action
        // is enabled only while selectedTime is non-null.
        baseComposeLayout(
            title = asset?.name ?: "",
            items = asset?.images?.mapNotNull { imageJson -> imageJson.file },
            listOf(
                Triple(
                    stringResource(R.string.booking_submit),
                    selectedTime != null,
                    {
                        viewModel.submitBooking()
                    },
                )
            ),
            onSearch = null,
            content = {
                BookingContent(
                    view,
                    asset,
                    selectedTime,
                    availableTags,
                    selectedTags,
                    singleInstance,
                    availableInstances,
                    selectedInstance,
                    occupancyFlow,
                    viewModel
                )
            },

            onBack = {
                view.findViewTreeOnBackPressedDispatcherOwner()?.onBackPressedDispatcher?.onBackPressed()
            }
        )
        // Keyed on the view model, so refresh runs on first composition and again only if the view
        // model instance changes, not on every recomposition.
        LaunchedEffect(viewModel) {
            viewModel.refresh()
        }
    }

    @Composable
    private fun BookingContent(
        view: ComposeView,
        asset: BookingAsset?,
        selectedTime: MutableInterval?,
        availableTags: List<Tag>?,
        selectedTags: Set<Tag>?,
        singleInstance: Boolean?,
        availableInstances: List<AssetInstance>?,
        selectedInstance: AssetInstance?,
        occupancyFlow: List<OccupancyRange>?,
        viewModel: BookingAssetDetailViewModel
    ) {
        // The time selector and the slot manager both write to the same selected time in the view
        // model.
        timeSelector(asset, timeRange = selectedTime) { interval ->
            viewModel.updateSelectedTime(interval)
        }
        Divider(modifier = Modifier.padding(16.dp), color = swpColors().divider)
        // Tag chips appear only when singleInstance is exactly false; a null value hides them just
        // as true does.
        if (singleInstance == false) {
            ChipCompose(items = availableTags, selectedItems = selectedTags) { tag ->
                viewModel.toggleTag(tag)
            }
        }
        timezoneLabel()
        // For a single instance, time slots replace the instance list and appear only after a time
        // has been selected.
        if (singleInstance == true) {
            selectedTime?.let { selectedTime ->
                TimeslotManager(selectedSlot = selectedTime, occupancyFlow?.associate {
                    // Each occupancy range becomes a start time paired with an optional end time;
                    // associate keeps one entry per start, so two ranges both starting at 09:00
                    // leave only the later range's end.
                    it.fromDate.toLocalTime() to it.toDate?.toLocalTime()
                }?.toList() ?: listOf()) { newTimeSelection ->
                    viewModel.updateSelectedTime(newTimeSelection)
                }
            }
        } else {
            // Reached when singleInstance is false or null; a null instance list shows the loading
            // placeholder instead of the items.
            when (availableInstances) {
                null -> showLoadingAssetItemList()
                else -> showAssetItemList(
                    assets = availableInstances,
                    selectedItems = selectedInstance
                ) { selected ->
                    viewModel.selectInstance(selected)
                }
            }
        }
    }
}
