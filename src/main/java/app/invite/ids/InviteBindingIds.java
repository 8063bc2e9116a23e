/*
 * Gathers the guest invitation layouts' resource ids as constants. Each copies an R.layout value,
 * so a renamed layout breaks compilation here.
 */
package app.invite.ids;

import com.mitanix.swp.R;

/**
 * The layouts of the guest invitation screens.
 */
public abstract class InviteBindingIds {
	public static final int fragmentInviteGuestFinished = R.layout.invite_guest_finished_fragment;
	public static final int guestItem = R.layout.item_invite_guest;
	public static final int fragmentInviteGuest = R.layout.invite_guest_fragment;
	public static final int fragmentAddGuest = R.layout.add_guest_fragment;
	public static final int sheet = R.layout.invite_guest_options_sheet;
}
