/*
 * Lists the invitation flow's screens as a closed set of screen names. Each case gives two
 * strings: a prefixed name for the name property and a shorter toString label.
 */
package app.analytics6

import analytics.ScreenName

sealed class InvitationStep(override val name: String) : ScreenName {
    data object CreateStep : InvitationStep("Invitation_Create") {
        /**
         * This replaces the data object's default toString, which would print CreateStep, so
         * string templates show Create while name stays Invitation_Create.
         */
        override fun toString(): String {
            return "Create"
        }
    }

    data object AddGuestStep : InvitationStep("Invitation_AddGuest") {
        override fun toString(): String {
            return "AddGuest"
        }
    }

    data object SentStep : InvitationStep("Invitation_InvitationSent") {
        override fun toString(): String {
            return "InvitationSent"
        }
    }

    /**
     * The label InvitationDetail does not match the name's suffix, Detail, so the two strings
     * cannot be derived from each other.
     */
    data object DetailStep : InvitationStep("Invitation_Detail") {
        override fun toString(): String {
            return "InvitationDetail"
        }
    }

    data object NotLoggedInStep : InvitationStep("Invitation_NotLoggedIn") {
        override fun toString(): String {
            return "NotLoggedIn"
        }
    }

    data object NotVerifiedStep : InvitationStep("Invitation_NotVerified") {
        override fun toString(): String {
            return "NotVerified"
        }
    }
}
