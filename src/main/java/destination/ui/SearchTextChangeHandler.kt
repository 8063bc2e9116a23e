/*
 * Forwards each search text change unchanged to the onChange callback.
 */
package destination.ui

class SearchTextChangeHandler(
    private val onChange: (String) -> Unit) : (String) -> Unit {
    override fun invoke(text: String) {
        onChange(text)
    }
}
