/*
 * Shows the destination list as a Compose screen inside a fragment whose view model comes from
 * Koin. When the view is created, the view model's flows are collected into state, and its
 * progressData LiveData is observed. These values feed a shared layout with a header and tabs in
 * the top bar and DestinationListScreen as the content. User actions such as tab taps, search
 * text, opening a destination and pull-to-refresh go back to view model methods. A one-time effect
 * loads the data when the screen first composes.
 */
package destination.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.mitanix.feature_destination.R
import com.mitanix.feature_destination.ui.viewmodel.DestinationListViewModel
import app.dialog.baseComposeLayout
import app.dialog.rememberBaseListState
import app.theme.SwpTheme
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

public class DestinationListFragment() : Fragment() {

  // The fragment arguments, when present, are handed to the view model as a parameter
  private val viewModel: DestinationListViewModel by viewModel {
    arguments?.let { parametersOf(it) } ?: parametersOf()
  }

  @OptIn(ExperimentalMaterial3Api::class)
  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = ComposeView(requireContext()).apply {
    setContent {
      SwpTheme {
        // remember keeps each flow from being rebuilt on every recomposition, and the initial
        // value lets the list render empty until the first emission.
        val myDestinationsList by remember { viewModel.getMyDestinations() }.collectAsState(emptyList())
        val countryList by remember { viewModel.getCountryNames() }.collectAsState(emptyList())
        val currentSettings by remember { viewModel.getSettings() }.collectAsState(null)
        val listState = rememberBaseListState()
        val searchQuery by remember { viewModel.getSearchText() }.collectAsState(null)
        // Tab 0 is shown until the flow emits the stored index.
        val selectedTab by remember { viewModel.getSelectedTabIndex() }.collectAsState(0)
        // No initial value is given, so isRefreshing stays null until the LiveData holds a value.
        val isRefreshing by viewModel.progressData.observeAsState()

        // In the top bar, alpha and translationY follow collapsedFraction: at 0.5 the header is
        // half transparent and raised by 32dp, and at 1.0 it is invisible and raised by 64dp.
        baseComposeLayout(
          title = stringResource(R.string.destination_list_title),
          items = null,
          filters = emptyList(),
          onSearch = null,
          onBack = null,
          hasSearch = true,
          hasTabs = false,
          hasFilter = false,
          topBar = { scrollBehavior: TopAppBarScrollBehavior ->
            Column(
              modifier = Modifier
                .padding(horizontal = 16.dp)
                .alpha(1f - scrollBehavior.state.collapsedFraction)
                .graphicsLayer {
                  // Slide the header up while the app bar collapses
                  translationY = -(scrollBehavior.state.collapsedFraction / 2) * 128.dp.toPx()
                }
            ) {
              Text(
                text = stringResource(R.string.destination_list_header),
                style = MaterialTheme.typography.headlineSmall,
              )
              Spacer(Modifier.height(16.dp))
              // A tap only updates the view model; the highlighted tab changes when
              // getSelectedTabIndex emits the new value.
              DestinationTabs(selectedTab) { index ->
                viewModel.setSelectedTabIndex(index)
              }
              Spacer(Modifier.height(16.dp))
            }
          },
          content = {
            DestinationListScreen(
              viewModel,
              isRefreshing,
              myDestinationsList,
              countryList,
              listState,
              { viewModel.refresh(true) },
              searchQuery,
              selectedTab,
              { searchText: String -> viewModel.setSearchText(searchText) },
              { destinationId: String -> viewModel.openDestination(destinationId) },
            )
          }
        )

        // Keyed on the view model, so this runs once on first composition and again only if the
        // instance changes; the pull action in the content calls refresh(true) instead.
        LaunchedEffect(viewModel) {
          viewModel.refresh()
        }
      }
    }
  }
}
