/*
 * Shows a tab label by resolving the stored resource id to text, in medium weight with the theme's
 * bodyMedium style.
 */
package destination.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

// index is the string resource id of the tab label
class TabLabelContent(private val index: Int) {
    @Composable
    fun renderTabLabel() {
        Text(
            text = stringResource(index),
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
