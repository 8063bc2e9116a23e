package app.invite.ids

import com.mitanix.swp.R

/** The messages of the guest invitation screens. */
object InviteGuestStrings {
    val headerFormat = R.string.invite_guest_header
    val genericError = R.string.invite_guest_error
    val noGuests = R.string.invite_guest_no_guests
    val invalidDate = R.string.invite_guest_invalid_date
    val cannotInviteYourself = R.string.invite_guest_yourself
    val guestAlreadyAdded = R.string.invite_guest_already_added
    val inviteFinishedTitle = R.string.invite_finished_title
}
