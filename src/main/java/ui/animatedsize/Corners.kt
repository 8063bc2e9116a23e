/*
 * Holds four corner colors and supports partial replacement, where Color.Unspecified means keep
 * the current color. Equality and hashing are value-based over all four colors.
 */
package ui.animatedsize

class Corners(
    private val topStart: androidx.compose.ui.graphics.Color,
    val topEnd: androidx.compose.ui.graphics.Color,
    private val bottomStart: androidx.compose.ui.graphics.Color,
    private val bottomEnd: androidx.compose.ui.graphics.Color,
) {
    fun getStartCorner(isLtr: Boolean) = if (isLtr) topStart else bottomStart
    fun getEndCorner(isLtr: Boolean) = if (isLtr) topEnd else bottomEnd

    // An unspecified argument keeps the current value.
    fun copy(
        topStart: androidx.compose.ui.graphics.Color = this.topStart,
        topEnd: androidx.compose.ui.graphics.Color = this.topEnd,
        bottomStart: androidx.compose.ui.graphics.Color = this.bottomStart,
        bottomEnd: androidx.compose.ui.graphics.Color = this.bottomEnd,
    ): Corners {
        // The defaults already equal the current colors, so this check matters when a caller
        // passes Color.Unspecified explicitly. That can never clear a corner: for example,
        // copy(topEnd = Color.Unspecified) returns the same colors.
        val unspecified = androidx.compose.ui.graphics.Color.Unspecified
        return Corners(
            if (topStart != unspecified) topStart else this.topStart,
            if (topEnd != unspecified) topEnd else this.topEnd,
            if (bottomStart != unspecified) bottomStart else this.bottomStart,
            if (bottomEnd != unspecified) bottomEnd else this.bottomEnd,
        )
    }

    /**
     * Equality compares all four colors, the same fields combined in hashCode, so equal instances
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is Corners) return false
        if (topStart != other.topStart) return false
        if (topEnd != other.topEnd) return false
        if (bottomStart != other.bottomStart) return false
        if (bottomEnd != other.bottomEnd) return false
        return true
    }

    override fun hashCode(): Int {
        // Multiplying by 31 before each add makes the hash depend on which corner holds which
        // color.
        var result = topStart.hashCode()
        result = 31 * result + topEnd.hashCode()
        result = 31 * result + bottomStart.hashCode()
        result = 31 * result + bottomEnd.hashCode()
        return result
    }
}
