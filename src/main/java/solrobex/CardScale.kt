/*
 * Sealed scale factors for cards, with Partial drawn slightly smaller.
 */
package solrobex

sealed class CardScale(val scale: Float) {
    data object Partial : CardScale(0.9f)

    data object Color : CardScale(1f)

    data object Full : CardScale(1f)
}
