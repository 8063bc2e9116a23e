/*
 * Function object that ignores its argument and returns null for every item.
 */
package destination.ui

object NoKeyProvider : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
