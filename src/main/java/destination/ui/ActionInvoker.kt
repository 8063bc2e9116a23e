/*
 * Adapts a String callback into a no-argument action that passes the stored selection.
 */
package destination.ui

class ActionInvoker(
    private val callback: (String) -> Unit,
    private val selected: String
) : () -> Unit {
    fun runCallback() {
        callback(selected)
    }

    override fun invoke() {
        this.runCallback()
    }
}
