/*
 * Re-exports the six event-action string ids from R.string. actionLabelN pairs with actionIconN in
 * Drawables, so reordering one class means reordering the other.
 */
package app.res.constants;

import com.mitanix.swp.R;

/** The labels of the event detail's six action cards, in the binding's order. */
public abstract class Strings {
    public static final int actionLabel1 = R.string.event_add_to_calendar;
    public static final int actionLabel2 = R.string.event_show_on_map;
    public static final int actionLabel3 = R.string.event_email;
    public static final int actionLabel4 = R.string.event_share;
    public static final int actionLabel5 = R.string.event_more_info;
    public static final int actionLabel6 = R.string.event_website;
}
