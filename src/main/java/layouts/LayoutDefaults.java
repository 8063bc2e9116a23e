/*
 * Exposes a layout resource id as a static constant for callers.
 */
package layouts;

import com.mitanix.swp.R;

/** The action card layout that the forum detail binding includes four times. */
public abstract class LayoutDefaults {
    public static final int layout_detail_action = R.layout.layout_detail_action;
}
