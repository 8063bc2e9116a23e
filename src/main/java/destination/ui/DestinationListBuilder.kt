/*
 * Registers one lazy-list item per destination, each drawn through DestinationItemContent with the
 * shared select callback.
 */
package destination.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.mitanix.component_destination.data.json.response.Destination

class DestinationListBuilder(
    private val destinations: List<Destination>,
    private val onSelect: (String) -> Unit
) {
    fun buildList(scope: LazyListScope) {
        val itemContent = DestinationItemContent(destinations, onSelect)
        // With key null, items are identified by position, and the content type mapper returns
        // null for every index, so all items share one type.
        scope.items(
            count = destinations.size,
            key = null,
            contentType = IndexedItemMapper(NullItemMapper, destinations),
            itemContent = { index -> itemContent.renderItem(this, index) }
        )
    }
}
