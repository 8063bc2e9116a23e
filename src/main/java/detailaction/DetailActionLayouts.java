/*
 * Exposes the detail action card's layout resource id as a constant.
 */
package detailaction;

import com.mitanix.swp.R;

/** The detail screens' action card layout. */
public abstract class DetailActionLayouts {
    public static final int layoutDetailAction = R.layout.layout_detail_action;
}
