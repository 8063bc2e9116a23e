package app.range

/**
 * A progression of values of type `Long`.
 *
 * A progression is an arithmetic sequence that has a first element, and subsequent elements are
 * derived by adding a fixed [step] to the previous one.
 *
 * Elements of a progression are produced by iterating an instance of a [LongIterator] subclass
 * obtained by calling [iterator]. The progression class itself implements the [Iterable] interface
 * for convenience.
 *
 * @property first the first element of the progression
 * @property last the last element of the progression
 * @property step the step of the progression, positive or negative.
 */
abstract class LongProgression
/**
 * Subclasses can only be created within this module.
 */
internal constructor(
        start: Long,
        endInclusive: Long,
        step: Long
) : Iterable<Long> {
    init {
        // Construction fails with IllegalArgumentException here, before first, last or step are
        // set.
        if (step == 0L) throw IllegalArgumentException("Step must be non-zero.")
        // Negating Long.MIN_VALUE overflows back to itself, so it has no positive counterpart.
        if (step == Long.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.")
    }

    /**
     * The first element in the progression.
     */
    val first: Long = start

    /**
     * The last element in the progression.
     */
    val last: Long = getProgressionLastElement(start, endInclusive, step)

    /**
     * The step of the progression.
     */
    val step: Long = step

    // Each call builds a new iterator, so the progression can be walked any number of times.
    override fun iterator(): LongIterator = LongProgressionIterator(first, last, step)

    companion object
}
