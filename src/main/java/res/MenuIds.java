/*
 * A menu resource id, meant for a MenuInflater.
 */
package res;

import com.mitanix.swp.R;

/**
 * Menus: the amenities map's (the filter action).
 */
public abstract class MenuIds {
    public static final int amenitiesMap = R.menu.amenities_map;
}
