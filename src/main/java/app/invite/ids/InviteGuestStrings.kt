/*
 * Collects the string resource ids of the guest invitation screens under one object. Fields marked
 * @JvmField compile to static fields that Java reads directly. The first few, without it, are read
 * from Java through INSTANCE getters.
 */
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
    @JvmField val addGuestTitle = R.string.invite_add_guest_title
    @JvmField val missingEmailTitle = R.string.invite_missing_email_title
    @JvmField val missingEmailMessage = R.string.invite_missing_email_message
    @JvmField val missingEmailSave = R.string.invite_missing_email_save
    @JvmField val missingEmailHint = R.string.invite_missing_email_hint
    @JvmField val invalidEmailError = R.string.invite_invalid_email
    @JvmField val cancel = R.string.invite_cancel
    @JvmField val addGuestManuallyTitle = R.string.invite_add_manually_title
    @JvmField val addGuestManuallyMessage = R.string.invite_add_manually_message
    @JvmField val addGuestManuallySave = R.string.invite_add_manually_save
    @JvmField val addGuestManuallyHint = R.string.invite_add_manually_hint
    @JvmField val editGuestTitle = R.string.invite_edit_guest_title
    @JvmField val editGuestSave = R.string.invite_edit_guest_save
    @JvmField val firstNameError = R.string.invite_first_name_error
    @JvmField val lastNameError = R.string.invite_last_name_error
    @JvmField val firstNameHint = R.string.invite_first_name_hint
    @JvmField val lastNameHint = R.string.invite_last_name_hint
    @JvmField val noGuestsYet = R.string.invite_no_guests_yet
    /**
     * These fields go by the resource they point at, not by their own names: CANCEL points at
     * invite_all_as_vips, SUMMARY at invite_guest_edit_title and LINK at invite_more.
     */
    @JvmField val TITLE = R.string.invite_guest_title
    @JvmField val SUMMARY = R.string.invite_guest_edit_title
    @JvmField val SHOW_ONLY = R.string.invite_guest_show_title
    @JvmField val SAVED = R.string.invite_contact_saved
    @JvmField val SAVE_FAILED = R.string.invite_contact_save_failed
    @JvmField val DIALOG_TITLE = R.string.invite_description
    @JvmField val OK = R.string.invite_ok
    @JvmField val WARNING = R.string.invite_warning
    @JvmField val LINK = R.string.invite_more
    @JvmField val GOT_IT = R.string.invite_got_it
    @JvmField val CANCEL = R.string.invite_all_as_vips
    @JvmField val HINT = R.string.invite_hint
    /**
     * Title variants for a draft with guests and without guests.
     */
    @JvmField val titleWithGuests = R.string.invite_title_with_guests
    @JvmField val titleWithoutGuests = R.string.invite_title_without_guests
    /**
     * Submit labels come in four: one guest or several, each with a plain resource and an _edit
     * resource.
     */
    @JvmField val submitSingle = R.string.invite_submit_single
    @JvmField val submitSingleWithSelection = R.string.invite_submit_single_edit
    @JvmField val submitMultiple = R.string.invite_submit_multiple
    @JvmField val submitMultipleWithSelection = R.string.invite_submit_multiple_edit
}
