/*
 * Gives the profile screens' view ids short names. Several constants alias one another, and some
 * constant names differ from the resource they hold, so search layouts by the R.id on the right,
 * not by the constant's name.
 */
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
	/**
	 * recycler_view, swipe_refresh and nested_scroll repeat recyclerView, swipeRefreshLayout and
	 * scrollView with the same ids, so either spelling finds the same view.
	 */
	public static final int recycler_view = R.id.recyclerView;
	public static final int swipe_refresh = R.id.swipeRefreshLayout;
	public static final int nested_scroll = R.id.screenContainer;
	public static final int collapsingToolbar = R.id.collapsingToolbar;
	/**
	 * contentFrame and infoCard hold the same ids as profileContentFrame and profileInfoCard.
	 */
	public static final int contentFrame = R.id.profileContentFrame;
	public static final int infoCard = R.id.profileInfoCard;
	/**
	 * pager holds R.id.profilePager, and diagonalHeader is a different id from diagonalOverlay.
	 */
	public static final int pager = R.id.profilePager;
	public static final int diagonalHeader = R.id.diagonalHeader;
	/**
	 * root_layout is R.id.root_layout, a different resource from the R.id.rootLayout held by
	 * rootLayout below; the two are not interchangeable.
	 */
	public static final int root_layout = R.id.root_layout;
	public static final int error_label = R.id.error_label;
	public static final int hint_label = R.id.hint_label;
	public static final int phone_layout = R.id.phone_layout;
	public static final int birthday_layout = R.id.birthday_layout;
	public static final int email_layout = R.id.email_layout;
	/**
	 * back_icon holds R.id.imageBack, so the layout view to look for is imageBack.
	 */
	public static final int back_icon = R.id.imageBack;
	public static final int subtitle_label = R.id.subtitle_label;
	public static final int zip_layout = R.id.zip_layout;
	public static final int country_input = R.id.country_input;
	/**
	 * edit_avatar_icon holds the generic R.id.image.
	 */
	public static final int edit_avatar_icon = R.id.image;
	public static final int city_layout = R.id.city_layout;
	public static final int region_input = R.id.region_input;
	/**
	 * clear_icon holds R.id.imageClose.
	 */
	public static final int clear_icon = R.id.imageClose;
	public static final int language_input = R.id.language_input;
	public static final int separator_view = R.id.separator_view;
	public static final int divider_view = R.id.divider_view;
	public static final int rootLayout = R.id.rootLayout;
	public static final int configContentLayout = R.id.configContentLayout;
}
