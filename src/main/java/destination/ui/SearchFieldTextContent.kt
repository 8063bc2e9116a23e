/*
 * Shows a fixed text in body large style with the theme's secondary text colour; showing other
 * text needs a new instance.
 */
package destination.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.theme.swpColors

class SearchFieldTextContent(
    private val text: String) {

    @Composable
    operator fun invoke() {
        Text(
            text = text,
            color = swpColors.textSecondary,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
