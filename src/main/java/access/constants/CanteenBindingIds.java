/*
 * The canteen list and detail layout resource ids, held as constants in an abstract class.
 */
package access.constants;

import com.mitanix.swp.R;

/**
 * Layouts of the canteen screens, as the canteen binding mapper looks them up.
 */
public abstract class CanteenBindingIds {
    public static final int canteenList = R.layout.canteen_list_fragment;
    public static final int canteenDetail = R.layout.canteen_detail_fragment;
}
