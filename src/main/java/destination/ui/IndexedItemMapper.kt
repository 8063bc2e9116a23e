/*
 * Looks up the item at an index and returns whatever the callback maps it to.
 */
package destination.ui

class IndexedItemMapper(
    private val callback: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    fun mapItem(index: Int): Any? {
        val item = items[index]
        return callback(item)
    }
    override fun invoke(p1: Int): Any? {
        return this.mapItem(p1)
    }
}
