/*
 * Closed set of hardware action names for analytics. Each singleton's name string equals its
 * object name, and the sealed hierarchy lets a when over HardwareEvent be exhaustive.
 */
package app.analytics.events4

import analytics.ActionName

sealed class HardwareEvent(override val name: String) : ActionName {
    /**
     * objects/classes representing specific events
     */
    data object CardChange : HardwareEvent(name = "CardChange")
    data object IssueCard : HardwareEvent(name = "IssueCard")
    data object DoorOpenning : HardwareEvent(name = "DoorOpenning")
    data object ErrorCallback : HardwareEvent(name = "ErrorCallback")
    data object BluetoothStateChange : HardwareEvent(name = "BluetoothStateChange")
}
