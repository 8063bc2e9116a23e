/*
 * Re-exports the six event-action drawable ids from R.drawable, numbered 1 to 6. Each actionIconN
 * pairs with actionLabelN in Strings for the same card.
 */
package app.res.constants;

import com.mitanix.swp.R;

/** The icons of the event detail's six action cards, in the binding's order. */
public abstract class Drawables {
    public static final int actionIcon1 = R.drawable.ic_event_calendar;
    public static final int actionIcon2 = R.drawable.ic_event_map;
    public static final int actionIcon3 = R.drawable.ic_event_email;
    public static final int actionIcon4 = R.drawable.ic_event_share;
    public static final int actionIcon5 = R.drawable.ic_event_more_info;
    public static final int actionIcon6 = R.drawable.ic_event_website;
}
