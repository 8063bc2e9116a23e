/*
 * Hosts a Compose screen in a fragment that lists bookable assets under tag and time filters.
 * BookingScreenContent turns the view model's flows and progress LiveData into Compose State
 * objects and hands them to ScreenContent, which draws them. User actions go back to the view
 * model as calls to toggleTag, setSelectedTime, openBooking and reload. A reload runs when the
 * content first enters composition and again on each pull-to-refresh gesture.
 */
package booking.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.dialog.baseComposeLayout
import app.theme.SwpTheme
import app.theme.swpColors
import com.mitanix.component_booking.data.json.entity.BookingAsset
import com.mitanix.component_booking.data.json.entity.Tag
import com.mitanix.feature_booking.R
import com.mitanix.feature_booking.ui.viewmodel.BookingAssetListViewModel
import common.listHeaderModel
import filters.TagFilter
import filters.TimeIntervalFilter
import org.joda.time.MutableInterval
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BookingAssetListFragment : Fragment() {

    // The fragment arguments, if any, are handed to the view model definition as parameters.
    private val viewModel: BookingAssetListViewModel by viewModel {
        // With no arguments, an empty parameter set is passed, so the definition must accept zero
        // parameters.
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }

    override fun onCreateView(

        inflater: LayoutInflater,

        container: ViewGroup?,

        savedInstanceState: Bundle?,

    ): View {

        // The same view is passed into the composable so the back action can find the back-press
        // dispatcher through this view's tree.
        val composeView = ComposeView(requireContext())

        composeView.setContent {

            SwpTheme {

                BookingScreenContent(composeView)

            }

        }

        return composeView

    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable

    private fun BookingScreenContent(composeView: ComposeView) {

        // remember keeps the same flow instance across recompositions, so collection is not
        // restarted each time; the list shows as empty until the first emission.
        val tagList = remember { viewModel.tags }.collectAsState(emptyList())

        val assetList = remember { viewModel.assets }.collectAsState(emptyList())

        // collectAsState is called without an initial value, which Compose offers only for
        // StateFlow, so the current value is read at once.
        val selectedTime = remember { viewModel.selectedTimeLiveData }.collectAsState()

        val selectedIds = remember { viewModel.selectedTagsLiveData }.collectAsState()

        val pullState = rememberPullToRefreshState()

        // observeAsState without an initial value yields null until the LiveData emits, which is
        // why the refresh checks compare with true.
        val refreshing = viewModel.getProgressData().observeAsState()

        // If no dispatcher owner is found in the view tree, the safe calls make the back action do
        // nothing; the trailing Unit makes the lambda return Unit.
        val onBack = {

            composeView.findViewTreeOnBackPressedDispatcherOwner()?.onBackPressedDispatcher?.onBackPressed()

            Unit

        }

        baseComposeLayout(title = stringResource(R.string.booking_asset_list_title), null, null, null, onBack = onBack, true) {

            ScreenContent(

                tagList = tagList,

                assetList = assetList,

                selectedTime = selectedTime,

                selectedIds = selectedIds,

                refreshing = refreshing,

                pullState = pullState

            )

        }

        // The key is the fragment's view model, which does not change, so this runs once per
        // composition, including a new one built when onCreateView runs again.
        LaunchedEffect(viewModel) { viewModel.reload() }

    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable

    private fun ScreenContent(

        tagList: State<List<Tag>>,

        assetList: State<List<BookingAsset>>,

        selectedTime: State<MutableInterval?>,

        selectedIds: State<Set<Tag>>,

        refreshing: State<Boolean?>,

        pullState: PullToRefreshState,

    ) {

        // Both the box and its indicator treat a null progress value as not refreshing.
        PullToRefreshBox(

            isRefreshing = refreshing.value == true,

            onRefresh = { viewModel.reload() },

            modifier = Modifier.fillMaxSize(),

            state = pullState,

            indicator = {

                PullToRefreshDefaults.Indicator(

                    state = pullState,

                    isRefreshing = refreshing.value == true,

                    modifier = Modifier.align(Alignment.TopCenter),

                    containerColor = swpColors().surface(),

                    color = swpColors().primary()

                )

            }

        ) {

            LazyColumn(modifier = Modifier.fillMaxSize()) {

                // The filters and header sit in one leading item, so they scroll away with the
                // list rather than staying pinned.
                item {

                    Column {

                        TagFilter(tagList.value, selectedIds.value) { viewModel.toggleTag(it) }

                        HorizontalDivider(

                            modifier = Modifier.height(16.dp),

                            color = swpColors().divider()

                        )

                        TimeIntervalFilter(null, selectedTime.value) { viewModel.setSelectedTime(it) }

                        ListHeader(listHeaderModel())

                    }

                }

                // The items have no keys, so rows are matched by position when the list changes;
                // the spacer puts a 16 dp gap above every row, including the first.
                items(assetList.value) { asset ->

                    Spacer(modifier = Modifier.size(16.dp))

                    showBookingAssetListItem(

                        asset = asset,

                        onSelect = { viewModel.openBooking(it) }

                    )

                }

            }

        }

    }

}
