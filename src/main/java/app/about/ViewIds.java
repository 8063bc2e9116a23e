/*
 * Four R.id values are re-exported under their own names, and the abstract class holds nothing but
 * these constants.
 */
package app.about;

import com.mitanix.swp.R;

/**
 * Views of the retailer detail layout that its binding holds by id.
 */
public abstract class ViewIds {
    public static final int detailContainer = R.id.detailContainer;
    public static final int scrollView = R.id.scrollView;
    public static final int mainContainer = R.id.mainContainer;
    public static final int divider = R.id.divider;
}
