/*
 * Layout ids under mainboard names; each goes to a LayoutInflater or binding class.
 */
package res;

import com.mitanix.swp.R;

/**
 * Layouts of the mainboard pages: the page, its loading placeholder row and its items' action
 * sheets.
 */
public abstract class Layouts {
    /**
     * The same resource as DashboardBindingIds.mainboard, so both names inflate one layout.
     */
    public static final int fragmentMainboard = R.layout.mainboard_fragment;
    public static final int itemSkeleton = R.layout.mainboard_item_skeleton;
    public static final int sheetInvitation = R.layout.mainboard_sheet_invitation;
    public static final int sheetReservation = R.layout.mainboard_sheet_reservation;
    public static final int sheetEmployeeShortTerm = R.layout.mainboard_sheet_employee_short_term;
    public static final int sheetEmployeeLongTerm = R.layout.mainboard_sheet_employee_long_term;
    // One licence plate a page (app.ui.adapters.LicensePlateAdapter).
    public static final int itemLicensePlate = R.layout.item_license_plate;
}
