/*
 * Gathers the drawable ids, and one dimension id, of the access and parking screens under the
 * names their code reads, so a screen asks for a role and the resource behind it is picked here.
 * Several roles share one drawable, so pointing a shared drawable elsewhere changes every role
 * that names it.
 */
package app.res2;

import com.mitanix.swp.R;

/**
 * Icon and size resource ids of the access and parking screens.
 */
public abstract class AppDimens {
	public static final int infoIcon = R.drawable.access_ic_info;
	public static final int errorIcon = R.drawable.access_ic_error;
	public static final int infoSemaphore = R.drawable.access_semaphore_info;
	public static final int warningSemaphore = R.drawable.access_semaphore_warning;
	public static final int errorSemaphore = R.drawable.access_semaphore_error;
	public static final int actionDefault = R.drawable.access_ic_action;
	public static final int actionAccess = R.drawable.ic_access_permitted;
	public static final int actionLicensePlate = R.drawable.ic_place_parking;
	/**
	 * icon_add, icon_reload, icon_select, icon_close, icOpenSettings and icLater all hold the same
	 * id as actionDefault; to give one of them its own image, change only its line.
	 */
	public static final int icon_add = R.drawable.access_ic_action;
	public static final int icon_reload = R.drawable.access_ic_action;
	public static final int icon_select = R.drawable.access_ic_action;
	public static final int icon_close = R.drawable.access_ic_action;
	public static final int icOpenSettings = R.drawable.access_ic_action;
	public static final int icLater = R.drawable.access_ic_action;
	public static final int icExpand = R.drawable.access_ic_expand;
	public static final int icCollapse = R.drawable.access_ic_collapse;
	public static final int icClose = R.drawable.access_ic_close;
	public static final int alertListIcon = R.drawable.access_ic_alert;
	public static final int imagePrimary = R.drawable.access_tutorial_primary;
	public static final int imageSecondary = R.drawable.access_tutorial_secondary;
	public static final int navigationIcon = R.drawable.access_ic_navigation_close;
	/**
	 * downloadedCardIcon, walletCardIcon and virtualCardIcon are one drawable, as are actionAccess
	 * and renriVanIcon.
	 */
	public static final int downloadedCardIcon = R.drawable.access_downloaded_card;
	public static final int loginIcon = R.drawable.ic_login;
	/**
	 * A dimension id, not a drawable: read it through the Resources dimension getters, such as
	 * getDimensionPixelSize.
	 */
	public static final int userPhotoSize = R.dimen.access_user_photo_size;
	public static final int walletCardIcon = R.drawable.access_downloaded_card;
	public static final int virtualCardIcon = R.drawable.access_downloaded_card;
	public static final int renriVanIcon = R.drawable.ic_access_permitted;
}
