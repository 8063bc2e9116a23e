/*
 * A closed Long interval with step 1 whose containment, emptiness, equality and hashing use only
 * the inherited first and last.
 */
package app.range

/**
 * A range of values of type `Long`.
 */
class LongRange(start: Long, endInclusive: Long) : LongProgression(start, endInclusive, 1L), ClosedRange<Long> {
    companion object {
        /**
         * An empty range of values of type Long.
         */
        val EMPTY: LongRange = LongRange(1, 0)
    }
    override fun contains(value: Long): Boolean = first <= value && value <= last

    override val endInclusive: Long get() = last
    override val start: Long get() = first

    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean =
            other is LongRange && (isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last)

    /**
     * The high and low halves of each bound are xored, then combined as 31 * first + last and
     * truncated to Int; all empty ranges hash to -1, matching equals.
     */
    override fun hashCode(): Int =
            if (isEmpty()) -1 else (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))).toInt()

    override fun toString(): String = "$first..$last"
}
