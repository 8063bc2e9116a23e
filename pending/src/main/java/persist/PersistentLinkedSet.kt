/*
 * Each add or remove leaves this set unchanged and returns a new PersistentLinkedSet with its own
 * head, tail and map. Iteration starts at head and follows the links stored in map, while size and
 * membership are read from map alone.
 */
package persist

import r0.g_2
import t0.d_2
import v0.c_2

// Keeps insertion order: each map entry holds the element's links to its previous and next elements.
class PersistentLinkedSet(
    private val head: Any?,
    private val tail: Any?,
    private val map: d_2<Any?, Node>
) : AbstractSet<Any?>(), g_2<Any?> {

    override fun add(element: Any?): g_2<Any?> {
        // Re-adding an element returns this set, so the element keeps its first position.
        if (map.containsKey(element)) {
            return this
        } else if (isEmpty()) {
            // The first element is both head and tail, and its node has no neighbours.
            val newMap = map.s(element, Node())
            return PersistentLinkedSet(element, element, newMap)
        } else {
            // Example: adding c to [a, b] gives b a next link to c and gives c a back link to b,
            // and c becomes the tail.
            val t = tail
            val newMap = map
                .s(t, map[t]!!.withNext(element))
                .s(element, Node(t))
            return PersistentLinkedSet(head, element, newMap)
        }
    }

    override fun remove(element: Any?): g_2<Any?> {
        // Removing an absent element returns this set unchanged.
        val node = map[element] ?: return this
        var newMap = map.t(element)
        // Relink the neighbours of the removed element to each other
        if (node.hasPrev()) {
            newMap = newMap.s(node.prev, newMap[node.prev]!!.withNext(node.next))
        }
        if (node.hasNext()) {
            newMap = newMap.s(node.next, newMap[node.next]!!.withPrev(node.prev))
        }
        // Example: removing a from [a, b, c] leaves a with no prev, so b becomes the head and c
        // stays the tail.
        val newHead = if (node.hasPrev()) head else node.next
        val newTail = if (node.hasNext()) tail else node.prev
        return PersistentLinkedSet(newHead, newTail, newMap)
    }


    override fun iterator(): Iterator<Any?> = PersistentLinkedSetIterator(head, map)
    override val size: Int
        get() = map.size
    override fun contains(element: Any?): Boolean = map.containsKey(element)

    companion object {
        internal const val BRANCHING = 8
        private val EMPTY = PersistentLinkedSet(c_2.a, c_2.a, d_2.A.a())
        fun <E> empty(): g_2<E> {
            // One shared empty instance serves every element type, which is why the unchecked cast
            // is needed.
            @Suppress("UNCHECKED_CAST")
            return EMPTY as g_2<E>
        }
    }
}
