/*
 * Re-exports the string resource ids of the about screens as constants in this package: the
 * developer-mode hint, the three-, two- and one-tap countdowns, the enabled message, and
 * aboutNotFound.
 */
package aboutres;

import com.mitanix.swp.R;

/**
 * Texts of the about screens that the loaders fill in and the developer-mode taps show.
 */
public abstract class AboutStrings {
    public static final int aboutNotFound = R.string.about_not_found;
    public static final int developerModeTapsHint = R.string.developer_mode_taps_hint;
    public static final int developerModeThreeTapsLeft = R.string.developer_mode_three_taps_left;
    public static final int developerModeTwoTapsLeft = R.string.developer_mode_two_taps_left;
    public static final int developerModeOneTapLeft = R.string.developer_mode_one_tap_left;
    public static final int developerModeEnabled = R.string.developer_mode_enabled;
}
