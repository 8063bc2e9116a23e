/*
 * View ids from R under constant names. Each is only an id: a view is found by it after a layout
 * containing it has been inflated, and findViewById returns null where that layout lacks the id.
 */
package res;

import com.mitanix.swp.R;

/**
 * Views of the mainboard page and of its action sheets' buttons.
 */
public abstract class Ids {
    public static final int appBarContent = R.id.appBarContent;
    public static final int mainboardList = R.id.mainboardList;
    public static final int emptyText = R.id.emptyText;
    public static final int btnClose = R.id.btnClose;
    /**
     * The button ids are grouped by name prefix (invitation, reservation, short-term, long-term),
     * matching by name the four sheet layouts in Layouts.
     */
    public static final int btnInvitationEdit = R.id.btnInvitationEdit;
    public static final int btnInvitationCancel = R.id.btnInvitationCancel;
    public static final int btnInvitationDetails = R.id.btnInvitationDetails;
    public static final int btnInvitationDelete = R.id.btnInvitationDelete;
    public static final int btnReservationEdit = R.id.btnReservationEdit;
    public static final int btnReservationDelete = R.id.btnReservationDelete;
    public static final int btnShortTermEdit = R.id.btnShortTermEdit;
    public static final int btnShortTermDelete = R.id.btnShortTermDelete;
    public static final int btnReleaseToday = R.id.btnReleaseToday;
    public static final int btnReleaseTomorrow = R.id.btnReleaseTomorrow;
    public static final int btnReleasePeriod = R.id.btnReleasePeriod;
    public static final int btnLongTermEdit = R.id.btnLongTermEdit;
}
