/*
 * Gives the dashboard's "more" cells one drawable resource id per kind of widget, copied from R so
 * callers in this package read them from one place. fallback_logo sits apart from the widget
 * kinds. The class holds only static fields and, being abstract, cannot be instantiated directly.
 */
package dashboard;

import com.mitanix.swp.R;

/**
 * The widget icons of the dashboard's "more" cells (ImageGridHolder), one per kind of widget.
 */
public abstract class DrawableIds {
    public static final int events_icon = R.drawable.events_icon;
    public static final int community_icon = R.drawable.community_icon;
    public static final int news_icon = R.drawable.news_icon;
    public static final int forum_icon = R.drawable.forum_icon;
    public static final int market_icon = R.drawable.market_icon;
    public static final int special_offers_icon = R.drawable.special_offers_icon;
    public static final int invitations_icon = R.drawable.invitations_icon;
    public static final int reservations_icon = R.drawable.reservations_icon;
    public static final int lunchmenu_icon = R.drawable.lunchmenu_icon;
    public static final int parking_icon = R.drawable.parking_icon;
    public static final int polls_icon = R.drawable.polls_icon;
    public static final int companies_icon = R.drawable.companies_icon;
    public static final int onboarding_icon = R.drawable.onboarding_icon;
    public static final int fallback_logo = R.drawable.fallback_logo;
}
