/*
 * Drawable ids for the virtual card dialog, resolved through Resources before being set on a view.
 */
package resources;

import com.mitanix.swp.R;

/**
 * Icons of the virtual card dialog: the card's state rows, the state header's arrow and the menu's
 * confirmation buttons.
 */
public abstract class AppDrawables {
    /**
     * icCardSuspended and icCardInactive share one drawable, so those two states look alike, and
     * changing the image changes both.
     */
    public static final int icCardSuspended = R.drawable.access_ic_error;
    public static final int icCardCreated = R.drawable.access_ic_info;
    public static final int icCardInactive = R.drawable.access_ic_error;
    public static final int icCardActive = R.drawable.access_download_check;
    public static final int icArrowUp = R.drawable.access_ic_collapse;
    public static final int icArrowDown = R.drawable.access_ic_expand;
    public static final int icRevoke = R.drawable.access_ic_action;
    public static final int icCancel = R.drawable.access_ic_close;
}
