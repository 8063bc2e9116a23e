/*
 * A plurals id, read with getQuantityString so the text matches the selected count.
 */
package res;

import com.mitanix.swp.R;

/**
 * Quantity texts of the amenities filter.
 */
public abstract class PluralIds {
    public static final int selected_amenities_count = R.plurals.selected_amenities_count;
}
