/*
 * Dimension ids for the dashboard's pager, turned into pixels by Resources; pageSpacing here is a
 * different resource from DimenIds.pageSpacing.
 */
package resource.ids;

import com.mitanix.swp.R;

/**
 * Dimension resources of the dashboard's paged widgets (header paddings and the card carousel).
 */
public abstract class Dimens {
    public static final int carouselOffset = R.dimen.carouselOffset;
    public static final int headerPadding = R.dimen.headerPadding;
    public static final int headerPaddingWide = R.dimen.headerPaddingWide;
    public static final int pageSpacing = R.dimen.pageSpacing;
}
