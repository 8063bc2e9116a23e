package app.resources;

import com.mitanix.swp.R;

/**
 * Views of the guides widget (AboutGuidesViewHolder), which shares the horizontal list layout with
 * the onboarding widget: its title, pager, page dots and arrow.
 */
public abstract class ViewIds {
    public static final int txt_header = R.id.txtWidgetTitle;
    public static final int pager_guides = R.id.pagerOnboarding;
    public static final int dots_indicator = R.id.dotsIndicator;
    public static final int img_header = R.id.imgArrow;
    // The gallery widget (GalleryViewHolder).
    public static final int img_gallery = R.id.img_gallery;
    // The lunch-menu widget (LunchMenuViewHolder): the canteens' pager (its dots are dots_indicator).
    public static final int pager_lunch_menu = R.id.pagerLunchMenu;
    // Views of the dashboard widgets' forum cards (ContentCardViewHolder) and invitation rows (DateRangeViewHolder).
    public static final int txt_type = R.id.txt_type;
    public static final int txt_title = R.id.txt_title;
    public static final int txt_subtitle = R.id.txt_subtitle;
    public static final int img_cover = R.id.img_cover;
    public static final int img_type_icon = R.id.img_type_icon;
    public static final int img_tag = R.id.img_tag;
}
