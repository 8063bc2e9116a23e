/*
 * Holds one guest of an invitation, with an editable name, e-mail and trusted flag. A guest built
 * without an id draws a fresh random UUID, and copy keeps the existing one.
 */
package entity

import java.util.UUID

/**
 * A guest of an invitation: a phone contact, a recent guest or one typed in by e-mail. [trusted]
 * (sent as the guest's trusted path, the all-as-VIPs choice) is set from the invite form just
 * before the guest is sent. [fullName] is the name the backend gave, else first and last name.
 */
data class GuestEntity(
    val id: String = UUID.randomUUID().toString(),
    var firstName: String? = null,
    var lastName: String? = null,
    private val fullname: String? = null,
    var email: String? = null,
    val status: GuestStatus? = null,
    val photoUrl: String? = null,
    val language: String? = null,
    var trusted: Boolean = false,
) {
    val isTrustedPath: Boolean get() = trusted

    /**
     * Example: with no fullname, first name A and last name B give "A B"; a lone first name gives
     * "A", and neither gives an empty string.
     */
    val fullName: String get() = fullname ?: listOfNotNull(firstName, lastName).joinToString(" ")
}
