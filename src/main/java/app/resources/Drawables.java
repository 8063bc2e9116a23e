package app.resources;

import com.mitanix.swp.R;

/**
 * Icons of the dashboard widgets' forum cards.
 */
public abstract class Drawables {
    // The type icon of a card whose forum item has no type.
    public static final int ic_content_default = R.drawable.ic_info;
}
