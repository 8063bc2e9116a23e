/*
 * Builds the rows of a lazy list with one row per string in items. Each row is a full-width
 * clickable row holding a status icon, a 12 dp gap and the text, with a divider below it. The
 * builder itself is a function of LazyListScope, so the list calls invoke with its scope.
 * Selection comes only from membership in selectedItems, and clicks are reported through
 * onItemClick because the rows keep no state.
 */
package destination.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.HorizontalDivider
import app.theme.swpColors

class LazyColumnItemsBuilder (
    private val items: List<String>,
    private val onItemClick: (String) -> Unit,
    private val selectedItems: List<String>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // With no keys or content type, rows are tracked by position, so reordering items moves a
        // row's identity to whatever string lands at its index.
        lazyListScope.items(
            count = items.size,
            key = null,
            contentType = { _ -> null }
        ) { index ->
            val city = items[index]
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemClick(city) }
                    .padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Checked and unchecked box icons from the default material icon set
                val icon = if(city in selectedItems) Icons.Default.CheckCircle else Icons.Default.AddCircle
                // Each row searches selectedItems twice, once for the icon and once here. A string
                // repeated in items shows as selected at every position it appears.
                val colour = if(city in selectedItems) swpColors.selected else swpColors.textSecondary
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp),
                    tint = colour
                )
                Spacer(
                    modifier = Modifier
                        .width(12.dp)
                )
                Text(
                    text = city,
                    color = swpColors.textColor,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            // Separator below each entry
            HorizontalDivider()
        }
    }
}
