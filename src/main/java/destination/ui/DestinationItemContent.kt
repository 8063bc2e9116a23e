/*
 * Renders one destination card per list index, pairing the item at that index with a click
 * handler.
 */
package destination.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.mitanix.component_destination.data.json.response.Destination

class DestinationItemContent(
    private val destinations: List<Destination>,
    private val onSelect: (String) -> Unit
) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // remember keyed on onSelect reuses one handler across recompositions until onSelect
        // changes.
        destinationCard(destinations[index], remember(onSelect) { DestinationClickHandler(onSelect) })
    }
}
