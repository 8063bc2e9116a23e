/*
 * String ids for the access labels and the mainboard's texts, resolved with getString, with format
 * arguments where the text has placeholders.
 */
package res;

import com.mitanix.swp.R;

/**
 * String resources of the travel destination screens.
 */
public abstract class Strings {
    public static final int accessOther = R.string.accessOther;
    public static final int accessPermitted = R.string.accessPermitted;
    public static final int accessRestricted = R.string.accessRestricted;
    // The mainboard's version line and its action sheets' dialogs.
    public static final int versionFormat = R.string.mainboard_version_format;
    public static final int yes = R.string.yes;
    public static final int no = R.string.no;
    public static final int deleteShortTermTitle = R.string.mainboard_delete_short_term_title;
    public static final int releaseTodayTitle = R.string.mainboard_release_today_title;
    public static final int releaseTomorrowTitle = R.string.mainboard_release_tomorrow_title;
    /**
     * The release period comes in two variants, overnight and week, each with its own label and
     * title, so both pairs must be changed together.
     */
    public static final int releasePeriodOvernight = R.string.mainboard_release_period_overnight;
    public static final int releasePeriodWeek = R.string.mainboard_release_period_week;
    public static final int releasePeriodTitleOvernight = R.string.mainboard_release_period_title_overnight;
    public static final int releasePeriodTitleWeek = R.string.mainboard_release_period_title_week;
    /**
     * longTermActiveTitle and longTermTitle are separate ids; the caller chooses between them.
     */
    public static final int longTermActiveTitle = R.string.mainboard_long_term_active_title;
    public static final int longTermTitle = R.string.mainboard_long_term_title;
    public static final int deleteInvitationTitle = R.string.mainboard_delete_invitation_title;
    public static final int deleteReservationTitle = R.string.mainboard_delete_reservation_title;
}
