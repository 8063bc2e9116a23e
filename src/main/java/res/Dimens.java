/*
 * Dimension ids from R under shared names; Resources turns each into pixels.
 */
package res;

import com.mitanix.swp.R;

/**
 * Dimension resources of lists, chips and app bars.
 */
public abstract class Dimens {
    public static final int CORNER_RADIUS = R.dimen.CORNER_RADIUS;
    public static final int actionChipPadding = R.dimen.actionChipPadding;
    /**
     * The same resource as ForumDimens.topPadding and IdResources.appBarHeight, so changing it
     * moves all three.
     */
    public static final int appBarHeight = R.dimen.appBarHeight;
    public static final int chipMinHeight = R.dimen.chipMinHeight;
    public static final int defaultSpacing = R.dimen.defaultSpacing;
    public static final int listPaddingBottom = R.dimen.listPaddingBottom;
    public static final int listPaddingTop = R.dimen.listPaddingTop;
}
