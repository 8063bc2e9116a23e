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
    // The widgets' forum cards (ContentCardViewHolder) and invitation rows (DateRangeViewHolder).
    public static final int txt_type = R.id.txt_type;
    public static final int txt_title = R.id.txt_title;
    public static final int txt_subtitle = R.id.txt_subtitle;
    public static final int img_cover = R.id.img_cover;
    public static final int img_type_icon = R.id.img_type_icon;
    public static final int img_tag = R.id.img_tag;
}
