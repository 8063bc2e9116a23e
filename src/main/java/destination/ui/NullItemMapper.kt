/*
 * Maps any item, null included, to null, which serves as a uniform content type.
 */
package destination.ui

object NullItemMapper : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
