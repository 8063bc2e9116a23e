package entity

import java.util.UUID

/**
 * A guest of an invitation: a phone contact, a recent guest or one typed in by e-mail. [trusted]
 * (sent as the guest's trusted path, the all-as-VIPs choice) is set from the invite form just
 * before the guest is sent.
 */
data class GuestEntity(
    val id: String = UUID.randomUUID().toString(),
    var firstName: String? = null,
    var lastName: String? = null,
    val fullName: String? = null,
    val email: String? = null,
    val status: GuestStatus? = null,
    val photoUrl: String? = null,
    val language: String? = null,
    var trusted: Boolean = false,
) {
    val isTrustedPath: Boolean get() = trusted
}
