/*
 * Holds string resource ids as constants for the canteen list and detail titles.
 */
package constants;

import com.mitanix.swp.R;

/**
 * Texts of the canteen list screen.
 */
public abstract class CanteenIds {
    public static final int listTitle = R.string.canteen_list_title;
    public static final int canteenTitle = R.string.canteen_detail_title;
}
