/*
 * Gives the report screens' view ids short names; each constant holds the R.id of the same name,
 * so it can be passed wherever that id is expected, such as findViewById.
 */
package report;

import com.mitanix.swp.R;

/**
 * The view ids of the report screens' layouts.
 */
public abstract class ViewIds {

	public static final int contentScroll = R.id.contentScroll;
	public static final int headerText = R.id.headerText;
	public static final int descriptionLayout = R.id.descriptionLayout;
	public static final int subtitleText = R.id.subtitleText;
	public static final int filterScroll = R.id.filterScroll;
	public static final int categoryChips = R.id.categoryChips;
	public static final int hintText = R.id.hintText;
	public static final int tagScroll = R.id.tagScroll;
	public static final int statusChips = R.id.statusChips;
	public static final int messageText = R.id.messageText;
	public static final int iconImage = R.id.iconImage;
	public static final int titleText = R.id.titleText;
}
