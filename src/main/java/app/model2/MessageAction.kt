/*
 * Holds one action's label resource, optional icon settings, primary flag and callback.
 */
package app.model2

data class MessageAction(
    val actionMessageResId: Int,
    val iconDrawableRes: Int? = null,
    val iconGravity: Int? = null,
    val isPrimary: Boolean = false,
    val action: (() -> Unit)
)
