package profile;

import com.mitanix.swp.R;

/**
 * The view ids of the profile screens' layouts.
 */
public abstract class ViewIds {

	public static final int appBar = R.id.appBar;
	public static final int avatarImage = R.id.avatarImage;
	public static final int contentLayout = R.id.contentLayout;
	public static final int coverImage = R.id.coverImage;
	public static final int diagonalOverlay = R.id.diagonalOverlay;
	public static final int editImage = R.id.editImage;
	public static final int profileContentFrame = R.id.profileContentFrame;
	public static final int profileInfoCard = R.id.profileInfoCard;
	public static final int toolbar = R.id.toolbar;
	public static final int titleText = R.id.titleText;
	public static final int iconImage = R.id.iconImage;
	public static final int firstContainer = R.id.firstContainer;
	public static final int secondContainer = R.id.secondContainer;
	public static final int descriptionText = R.id.descriptionText;
	public static final int statusText = R.id.statusText;
	public static final int hintText = R.id.hintText;
	public static final int swipeRefreshLayout = R.id.swipeRefreshLayout;
	public static final int recyclerView = R.id.recyclerView;
	/** The list screen's container shown instead of the list (ListScreen: screenContainer). */
	public static final int scrollView = R.id.screenContainer;
}
