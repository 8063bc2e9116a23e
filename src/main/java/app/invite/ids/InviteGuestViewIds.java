package app.invite.ids;

import com.mitanix.swp.R;

/**
 * The view ids of the guest invitation screens' layouts.
 */
public abstract class InviteGuestViewIds {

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
	public static final int guestName = R.id.guestName;
	public static final int guestEmail = R.id.guestEmail;
}
