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
}
