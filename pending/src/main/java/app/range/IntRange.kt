/*
 * A closed Int interval with step 1 whose containment, emptiness, equality and hashing use only
 * the inherited first and last.
 */
package app.range

/**
 * A range of values of type `Int`.
 */
class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), ClosedRange<Int> {
    companion object {
        /**
         * An empty range of values of type Int.
         */
        val EMPTY: IntRange = IntRange(1, 0)
    }
    override fun contains(value: Int): Boolean = first <= value && value <= last

    override val endInclusive: Int get() = last
    override val start: Int get() = first

    override fun isEmpty(): Boolean = first > last

    /**
     * Any two empty ranges, such as 1..0 and 5..3, are equal, which is why hashCode returns -1 for
     * every empty range.
     */
    override fun equals(other: Any?): Boolean =
            other is IntRange && (isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last)


    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * first + last


    override fun toString(): String = "$first..$last"
}
