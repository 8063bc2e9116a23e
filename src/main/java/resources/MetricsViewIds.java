/*
 * Forwards seven view ids from R under the names the metrics detail code reads. imageGallery and
 * galleryViewPager hold the same gallery and view_pager ids as the gallery constants in ViewIds.
 */
package resources;

import com.mitanix.swp.R;

/**
 * Views of the metrics detail screen that its fragment looks up and its binding maps.
 */
public abstract class MetricsViewIds {
    public static final int headerLayout = R.id.headerLayout;
    public static final int scrollView = R.id.scrollView;
    public static final int contentLayout = R.id.contentLayout;
    public static final int tabBarContainer = R.id.tabBarContainer;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int imageGallery = R.id.gallery;
    public static final int galleryViewPager = R.id.view_pager;
}
