/*
 * String ids of the guide and retailer list titles; the field list holds the guide list's title.
 */
package res;

import com.mitanix.swp.R;

/**
 * Titles of the about list screens.
 */
public abstract class ListIds {
    public static final int list = R.string.guide_list_title;
    public static final int retailerListTitle = R.string.retailer_list_title;
}
