/*
 * Draws a 24 dp icon button that hides the software keyboard when clicked. Its icon comes from
 * DestinationComposables.contentLambda2, which is invoked with the current composer and 0.
 */
package destination.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp

class SearchClearButtonContent(
    private val keyboardController: SoftwareKeyboardController?,
) {

    @Composable
    operator fun invoke() {
        IconButton(
            onClick = {
                keyboardController?.hide()
            },
            modifier = Modifier.size(24.dp),
            content = { DestinationComposables.contentLambda2.invoke(currentComposer, 0) },
        )
    }
}
