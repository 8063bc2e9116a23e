/*
 * Draws the destination list: a two-tab row whose indicator animates between tabs, and a
 * refreshable list that shows either the caller's own destinations or the view model's filtered
 * ones. The tab index chosen in DestinationTabs is the selectedTab that DestinationListScreen
 * reads, where 0 is the user's tab and any other value is the search tab. Search text and country
 * choices go out through the callbacks and toggleCountry, and the filtered result comes back
 * through the view model's flows, collected as state.
 */
package destination.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.background
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.appColors
import com.mitanix.component_destination.data.json.response.Destination
import com.mitanix.feature_destination.ui.viewmodel.DestinationListViewModel
import com.mitanix.swp.R
import kotlinx.coroutines.launch

/** The tabs of the destination list: the user's own destinations and all the others. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DestinationTabs(selectedTab: Int, onTabSelected: (Int) -> Unit) {
    SecondaryTabRow(
        selectedTabIndex = selectedTab,
        indicator = { SecondaryTabContent(selectedTab).renderTabContent(this) },
    ) {
        // The label order fixes the indices: index 0 is the user's own destinations and index 1
        // all the others, matching the test on selectedTab in DestinationListScreen.
        TabBarItems(listOf(R.string.destination_tab_mine, R.string.destination_tab_all), selectedTab, onTabSelected).renderTabs()
    }
}

/**
 * The body of the destination list: tab 0 the user's destinations, tab 1 the others with the search
 * field and the country filter; pull to refresh reloads both.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DestinationListScreen(
    viewModel: DestinationListViewModel,
    isRefreshing: Boolean?,
    myDestinations: List<Destination>?,
    countries: List<String>?,
    listState: LazyListState,
    onRefresh: () -> Unit,
    searchQuery: String?,
    selectedTab: Int,
    onSearchTextChange: (String) -> Unit,
    onDestinationClick: (String) -> Unit,
) {
    // Both flows are collected whatever the tab, so their latest values are at hand when the tab
    // changes.
    val otherDestinations by viewModel.getFilteredDestinations().collectAsState()
    val selectedCountries by viewModel.getSelectedCountries().collectAsState()
    // Read here because stringResource runs only during composition, and the click lambda that
    // calls toggleCountry cannot call it.
    val allCountries = stringResource(R.string.destination_list_all_countries)
    val destinations = if (selectedTab == 0) myDestinations.orEmpty() else otherDestinations
    // A null isRefreshing is treated as not refreshing.
    PullToRefreshBox(isRefreshing = isRefreshing == true, onRefresh = onRefresh, modifier = Modifier.fillMaxSize()) {
        LazyColumn(state = listState, verticalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.fillMaxSize()) {
            if (selectedTab != 0) {
                item {
                    OutlinedTextField(
                        value = searchQuery.orEmpty(),
                        onValueChange = SearchTextChangeHandler(onSearchTextChange),
                        placeholder = { SearchFieldTextContent(stringResource(R.string.destination_list_search))() },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                // The country filter is shown only on the search tab, and each toggle passes the
                // localized all-countries label along with the country.
                LazyColumnItemsBuilder(countries.orEmpty(), { viewModel.toggleCountry(it, allCountries) }, selectedCountries).invoke(this)
            }
            DestinationListBuilder(destinations, onDestinationClick).buildList(this)
            // The empty message comes after the list builder, so on the search tab it appears
            // beneath the search field and country filter when nothing matches.
            if (destinations.isEmpty()) {
                item { Text(stringResource(R.string.destination_list_empty), modifier = Modifier.padding(vertical = 16.dp)) }
            }
        }
    }
}

/** One destination of the list: its name, where it is and its travel status; a tap opens it. */
@Composable
fun destinationCard(destination: Destination, onClick: (String) -> Unit) {
    Card(onClick = { onClick(destination.id) }, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text(destination.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
            // A missing city or country is skipped, so the comma appears only between two present
            // parts, and a destination with neither shows an empty line.
            Text(listOfNotNull(destination.city, destination.countryName).joinToString(", "), style = MaterialTheme.typography.bodyMedium)
            destination.travelStatus?.let { Text(stringResource(it.labelRes), style = MaterialTheme.typography.labelMedium) }
        }
    }
}

/**
 * The tab indicator that stretches towards the newly selected tab and then draws in its other edge
 * (the leading edge springs by IndicatorSpringAnimationAlt, the trailing one by IndicatorSpringAnimation).
 */
@Composable
fun TabIndicatorScope.fancyAnimatedIndicatorWithModifier(selectedIndex: Int) {
    // The animatables live in remembered state so they survive recomposition. They start null and
    // are created on the first layout pass, when the tab positions are known.
    val startAnimatable = remember { mutableStateOf<Animatable<Dp, AnimationVector1D>?>(null) }
    val endAnimatable = remember { mutableStateOf<Animatable<Dp, AnimationVector1D>?>(null) }
    val coroutineScope = rememberCoroutineScope()
    val color = appColors.indicatorColor
    androidx.compose.foundation.layout.Box(
        Modifier.tabIndicatorLayout { measurable, constraints, tabPositions ->
            val newStart = tabPositions[selectedIndex].left
            val newEnd = tabPositions[selectedIndex].right
            // On creation each edge starts at its target, so the first layout draws the indicator
            // under the selected tab with no animation.
            val start = startAnimatable.value ?: Animatable(newStart, Dp.VectorConverter).also { startAnimatable.value = it }
            val end = endAnimatable.value ?: Animatable(newEnd, Dp.VectorConverter).also { endAnimatable.value = it }
            // A spring is launched only when the target has changed, so repeated layout passes
            // during an animation don't restart it. Reading the animated values below makes the
            // layout run again as they move.
            if (end.targetValue != newEnd) coroutineScope.launch { IndicatorSpringAnimation(end, newEnd.value).animateAsync() }
            if (start.targetValue != newStart) coroutineScope.launch { IndicatorSpringAnimationAlt(start, newStart.value).animateAsync() }
            val left = start.value.roundToPx()
            // The width is clamped at zero for any frame where the leading edge has passed the
            // trailing one. Example: moving from a tab spanning 0–100 dp to one spanning 100–200
            // dp, a frame with start at 40 dp and end at 160 dp gives a 120 dp wide indicator
            // placed at 40 dp, in pixels after rounding.
            val width = (end.value.roundToPx() - left).coerceAtLeast(0)
            val placeable = measurable.measure(constraints.copy(minWidth = width, maxWidth = width))
            layout(constraints.maxWidth, constraints.maxHeight, placementBlock = IndicatorPlacement(placeable, left))
        }.padding(4.dp).fillMaxSize().clip(RoundedCornerShape(4.dp)).background(color.copy(alpha = 0.2f))
    )
}
