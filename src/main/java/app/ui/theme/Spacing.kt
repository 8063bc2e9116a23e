/*
 * Fixed spacing values Zero, Small and Large, holding 0, 4 and 8.
 */
package app.ui.theme

class Spacing(val value: Int) {
    companion object {
        val Zero = Spacing(value = 0)
        val Small = Spacing(value = 4)
        val Large = Spacing(value = 8)
    }
}
