package app.resources;

import com.mitanix.swp.R;

/**
 * Views of the dashboard's widget layouts that their holders look up.
 */
public abstract class ViewIds {
    // The gallery widget (GalleryViewHolder).
    public static final int img_gallery = R.id.img_gallery;
    // The lunch-menu widget (LunchMenuViewHolder): the canteens' pager and its dots.
    public static final int pager_lunch_menu = R.id.pagerLunchMenu;
    public static final int dots_indicator = R.id.dotsIndicator;
}
