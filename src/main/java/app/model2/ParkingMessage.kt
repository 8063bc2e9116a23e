/*
 * Bundles a message's status indicator, text, optional header, actions and optional close
 * callback.
 */
package app.model2

data class ParkingMessage(
    val state: StatusIndicator,
    val messageResId: Any,
    val headerResId: Int?,
    val actions: List<MessageAction>?,
    val closeAction: (() -> Unit)? = null
)
