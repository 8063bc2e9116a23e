/*
 * Holds a text style's fourteen settings as read-only constructor properties and gives StyleSpec
 * value-based equality, where equals checks every one of the fourteen properties and hashCode
 * folds the same fourteen into one Int.
 */
package app.text

import H0.e0_2

class StyleSpec(
    val name: String,
    val tags: List<String>,
    val weight: Int,
    val leading: e0_2?,
    val size: Float,
    val trailing: e0_2?,
    val spacing: Float,
    val offset: Float,
    val mode: Int,
    val flags: Int,
    val top: Float,
    val bottom: Float,
    val start: Float,
    val end: Float
) : StyleBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so an instance of a subclass never equals a
        // StyleSpec, even with matching values.
        if (javaClass != other?.javaClass) return false

        other as StyleSpec

        // tags is compared last; list equality walks the elements in order, while each other check
        // compares a single value.
        if (name != other.name) return false
        if (leading != other.leading) return false
        if (size != other.size) return false
        if (trailing != other.trailing) return false
        if (spacing != other.spacing) return false
        if (offset != other.offset) return false
        if (mode != other.mode) return false
        if (flags != other.flags) return false
        if (top != other.top) return false
        if (bottom != other.bottom) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (weight != other.weight) return false
        if (tags != other.tags) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 before adding the next property, so
        // property order changes the result and overflow simply wraps; for example, a name hash of
        // 1 and a tags hash of 2 give 31*1+2 = 33.
        var result = name.hashCode()
        result = 31 * result + tags.hashCode()
        // A null leading or trailing adds 0 at its step.
        result = 31 * result + (leading?.hashCode() ?: 0)
        result = 31 * result + size.hashCode()
        result = 31 * result + (trailing?.hashCode() ?: 0)
        result = 31 * result + spacing.hashCode()
        result = 31 * result + offset.hashCode()
        result = 31 * result + mode
        result = 31 * result + flags
        result = 31 * result + top.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + weight
        return result
    }
}
