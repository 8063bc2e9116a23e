package destination.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp

/**
 * Content for the field's trailing clear button; the click only acts on the keyboard controller.
 */
class SearchClearButtonContent(
    private val keyboardController: SoftwareKeyboardController?,
) : Function2<Composer?, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        // A null controller makes the click do nothing, because of the safe call.
        IconButton(
            onClick = {
                keyboardController?.b()
            },
            modifier = Modifier.size(24.dp),
            content = DestinationComposables.getContentLambda2(),
        )
    }
}
