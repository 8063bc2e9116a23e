package app.permission

/** A kind of notification the user may turn on or off ("News", "Events" ...). */
data class NotificationPermission(
    val uuid: String?,
    val title: String?,
    var isEnabled: Boolean,
    val type: String?
)
