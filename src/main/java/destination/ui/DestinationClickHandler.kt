/*
 * Wraps a String callback as a function object and forwards each destination id to it unchanged.
 */
package destination.ui

class DestinationClickHandler(private val callback: (String) -> Unit) : (String) -> Unit {
    fun onDestinationSelected(destinationId: String) {
        callback(destinationId)
    }

    override fun invoke(p1: String) {
        this.onDestinationSelected(p1)
    }
}
