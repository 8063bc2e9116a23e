/*
 * Re-exports string resource ids from the app's R class: the seven weekday names, declared Monday
 * to Sunday, followed by the opened and closed labels.
 */
package app.res;

import com.mitanix.swp.R;

/**
 * Texts of a canteen's opening hours: the day names and the labels of a day without hours.
 */
public abstract class OpeningHourConstants {
    public static final int MONDAY = R.string.opening_hour_monday;
    public static final int TUESDAY = R.string.opening_hour_tuesday;
    public static final int WEDNESDAY = R.string.opening_hour_wednesday;
    public static final int THURSDAY = R.string.opening_hour_thursday;
    public static final int FRIDAY = R.string.opening_hour_friday;
    public static final int SATURDAY = R.string.opening_hour_saturday;
    public static final int SUNDAY = R.string.opening_hour_sunday;
    public static final int OPENED = R.string.opening_hour_opened;
    public static final int CLOSED = R.string.opening_hour_closed;
}
