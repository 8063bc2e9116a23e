/*
 * Layout ids from the access layouts, each passed on its own to an inflater or binding class.
 */
package resources;

import com.mitanix.swp.R;

/**
 * Layouts of the virtual card dialog: the dialog, one row of its card state list and its menu
 * sheet.
 */
public abstract class AppLayouts {
    public static final int dialogVirtualCard = R.layout.access_card_dialog_fragment;
    public static final int itemCardState = R.layout.access_item_card_state;
    public static final int bottomSheetCardMenu = R.layout.access_bottom_sheet_card_menu;
}
