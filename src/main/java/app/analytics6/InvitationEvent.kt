/*
 * Defines a closed set of context names whose one case reports the name invitation.
 */
package app.analytics6

import analytics.ContextName

sealed class InvitationEvent(override val name: String) : ContextName {
    data object Invitation : InvitationEvent("invitation")
}
