/*
 * Binds a tab index to a callback as a no-argument click action.
 */
package destination.ui

class TabClickHandler(
    private val callback: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    fun selectTab() {
        callback(index)
    }

    override fun invoke() {
        this.selectTab()
    }
}
