/*
 * Two width ids, each turned into pixels through Resources; which one a list uses is up to its
 * caller.
 */
package resources;

import com.mitanix.swp.R;

/**
 * Widths of the cards of the dashboard widgets' horizontal lists.
 */
public abstract class Dimens {
    public static final int horizontalItemWidth = R.dimen.horizontalItemWidth;
    public static final int horizontalSmallItemWidth = R.dimen.horizontalSmallItemWidth;
}
