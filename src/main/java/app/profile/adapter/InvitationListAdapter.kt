package app.profile.adapter

import app.invitation.GuestSelection

/** The profile's invitation list rows (the list screen still waits in pending/): an entry holds its invitation. */
class InvitationListAdapter {
    sealed class InvitationItem {
        data class InvitationEntryItem(val invitationItem: GuestSelection) : InvitationItem()
    }
}
