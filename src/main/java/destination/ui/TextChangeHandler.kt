/*
 * Writes each new text into the shared MutableState, so composables that read it recompose.
 */
package destination.ui

import androidx.compose.runtime.MutableState

class TextChangeHandler(
    private val state: MutableState<String>
) : (String) -> Unit {
    fun updateText(text: String) {
        state.value = text
    }

    override fun invoke(p1: String) {
        this.updateText(p1)
    }
}
