package destination.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.theme.ColorVariant
import app.theme.getSwpColors

/**
 * Placeholder content for the search field, drawn in the hint colour so it reads differently from
 * typed text.
 */
class SearchFieldTextContent(
    private val text: String) : Function2<Composer?, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        Text(
            text = text,
            color = getSwpColors().hintColor(ColorVariant.Default),
            style = MaterialTheme.typography.b(),
        )
    }
}
