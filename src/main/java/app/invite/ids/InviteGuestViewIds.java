/*
 * Collects the view ids of the invitation screens, their guest rows, options sheet, dialogs and
 * card item, as constants read from R.id. Some ids are exposed under two names, so code can refer
 * to the same view either way.
 */
package app.invite.ids;

import com.mitanix.swp.R;

/**
 * The view ids of the guest invitation screens' layouts.
 */
public abstract class InviteGuestViewIds {
	/**
	 * The finished screen's views, all prefixed with finished.
	 */
	public static final int finishedAppBar = R.id.finishedAppBar;
	public static final int finishedToolbar = R.id.finishedToolbar;
	public static final int finishedScrollContainer = R.id.finishedScrollContainer;
	public static final int finishedContentLayout = R.id.finishedContentLayout;
	public static final int finishedMessage = R.id.finishedMessage;
	public static final int finishedResultIcon = R.id.finishedResultIcon;
	public static final int finishedDoneButton = R.id.finishedDoneButton;
	public static final int finishedTitle = R.id.finishedTitle;
	public static final int finishedGuestList = R.id.finishedGuestList;
	public static final int finishedResultCard = R.id.finishedResultCard;
	/**
	 * A guest row: name, email and the delete control.
	 */
	public static final int guestName = R.id.guestName;
	public static final int guestEmail = R.id.guestEmail;
	public static final int guestDelete = R.id.guestDelete;
	// The invite screen (invite_guest_fragment)
	public static final int divider = R.id.inviteDivider;
	public static final int listTitle = R.id.inviteListTitle;
	/**
	 * recyclerView and recycler are the same id; changing one without the other makes them name
	 * different views.
	 */
	public static final int recyclerView = R.id.inviteGuestList;
	public static final int recycler = R.id.inviteGuestList;
	/**
	 * listSubtitle and textView share inviteAddGuests, as dateTimePicker and datePicker share
	 * inviteDateTimePicker below.
	 */
	public static final int listSubtitle = R.id.inviteAddGuests;
	public static final int textView = R.id.inviteAddGuests;
	public static final int dateTimePicker = R.id.inviteDateTimePicker;
	public static final int datePicker = R.id.inviteDateTimePicker;
	/**
	 * chipGroup holds the reception chips, and container is the layout around them.
	 */
	public static final int chipGroup = R.id.inviteReceptions;
	public static final int container = R.id.inviteReceptionsLayout;
	public static final int helpIcon = R.id.inviteHelpIcon;
	public static final int toolbarLayout = R.id.inviteToolbarLayout;
	public static final int statusText = R.id.inviteStatusText;
	// The guest's options sheet (invite_guest_options_sheet)
	public static final int addGuest = R.id.guestOptionEdit;
	/**
	 * Field names differ from the ids here. addGuest above is guestOptionEdit and selectGuest
	 * below is guestOptionRemove, so go by the id, not the field name.
	 */
	public static final int saveContact = R.id.guestOptionSaveContact;
	public static final int selectGuest = R.id.guestOptionRemove;
	public static final int dismiss = R.id.guestOptionDismiss;
	// The add-guest screen (add_guest_fragment) and its dialogs
	public static final int addGuestInputLayout = R.id.addGuestInputLayout;
	public static final int addGuestChipGroup = R.id.addGuestChipGroup;
	public static final int addGuestTitle = R.id.addGuestTitle;
	public static final int addGuestSubtitle = R.id.addGuestSubtitle;
	public static final int addGuestList = R.id.addGuestList;
	public static final int addGuestManually = R.id.addGuestManually;
	/**
	 * The email and name inputs of the add-guest dialogs.
	 */
	public static final int inputEmail = R.id.guestInputEmail;
	public static final int inputFirstName = R.id.guestInputFirstName;
	public static final int inputLastName = R.id.guestInputLastName;
	// The card item (CardItemBindingImpl)
	public static final int cardTrailingIcon = R.id.cardTrailingIcon;
	/**
	 * The card's two text lines and the icons on either side of them.
	 */
	public static final int cardSecondaryText = R.id.cardSecondaryText;
	public static final int cardPrimaryText = R.id.cardPrimaryText;
	public static final int cardLeadingIcon = R.id.cardLeadingIcon;
}
