/*
 * String ids of the about screens and of several dashboard widgets, each resolved with getString
 * or a formatting variant when shown.
 */
package res;

import com.mitanix.swp.R;

/**
 * Texts of the about screens.
 */
public abstract class StringIds {
    public static final int about_filter_title = R.string.about_filter_title;
    // The about-app screen (AboutAppFragment, AboutAppBindingImpl).
    public static final int defaultFeedbackEmail = R.string.about_app_feedback_email;
    public static final int feedbackSubject = R.string.about_app_feedback_subject;
    public static final int licensesTitle = R.string.about_app_licenses;
    public static final int legalNoticeTitle = R.string.about_app_legal_notice;
    public static final int close = R.string.about_app_close;
    public static final int versionInfo = R.string.about_app_version_info;
    /**
     * developedByWithPartner and developedBy are two separate strings, so the choice between them
     * is made by the caller, not here.
     */
    public static final int developedByWithPartner = R.string.about_app_developed_by_with_partner;
    public static final int developedBy = R.string.about_app_developed_by;
    /**
     * The action labels reuse strings: aboutActionOneLabel equals licensesTitle and
     * aboutActionTwoLabel equals legalNoticeTitle, so changing one text changes both uses.
     */
    public static final int aboutActionOneLabel = R.string.about_app_licenses;
    public static final int aboutActionTwoLabel = R.string.about_app_legal_notice;
    public static final int aboutActionThreeLabel = R.string.about_app_terms;
    public static final int aboutActionFourLabel = R.string.about_app_privacy;
    public static final int amenitiesMapTitle = R.string.amenities_map_title;
    // The poll and public transport widgets of the dashboard.
    public static final int pollResultsCount = R.string.poll_total_votes;
    public static final int pollResultsHidden = R.string.poll_results_hidden;
    public static final int departingNow = R.string.departing_now;
    /**
     * departingNow and departingInMinutes are separate ids, so the caller chooses between them
     * before calling getString.
     */
    public static final int departingInMinutes = R.string.departing_in_minutes;
    public static final int departuresSoonCount = R.string.departures_soon_count;
    // The dashboard widgets' booking and what-now rows.
    public static final int bookingStart = R.string.booking_start;
    public static final int navigationAction = R.string.navigation_action;
    // The licence plate pages (app.ui.adapters.LicensePlateAdapter).
    public static final int licensePlateUsername = R.string.licensePlateUsername;
    public static final int radioTextDefault = R.string.radioTextDefault;
    public static final int radioTextNotDefault = R.string.radioTextNotDefault;
}
