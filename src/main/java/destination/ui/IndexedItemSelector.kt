/*
 * Turns an index into the callback's result for the item stored at that index in items.
 */
package destination.ui

class IndexedItemSelector(
    private val callback: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    fun selectItem(index: Int): Any? {
        // An index outside 0 until items.size throws IndexOutOfBoundsException.
        val item = items[index]
        return callback(item)
    }

    override fun invoke(p1: Int): Any? {
        return this.selectItem(p1)
    }
}
