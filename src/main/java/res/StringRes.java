/*
 * String ids for the tab titles, the time picker's title and buttons, and the today and tomorrow
 * labels; each is read through getString.
 */
package res;

import com.mitanix.swp.R;

/**
 * String resources of tabs and pickers.
 */
public abstract class StringRes {
    public static final int LONG_TEXT_HINT = R.string.LONG_TEXT_HINT;
    public static final int tab_about = R.string.tab_about;
    public static final int tab_amenities = R.string.tab_amenities;
    public static final int tab_mainboard = R.string.tab_mainboard;
    public static final int tab_profile = R.string.tab_profile;
    public static final int timePickerCancel = R.string.timePickerCancel;
    public static final int timePickerConfirm = R.string.timePickerConfirm;
    public static final int timePickerTitle = R.string.timePickerTitle;
    /**
     * today and tomorrow are plain labels; which one shows is decided by the caller.
     */
    public static final int today = R.string.today;
    public static final int tomorrow = R.string.tomorrow;
}
