package res;

import com.mitanix.swp.R;

/**
 * Texts of the about screens.
 */
public abstract class StringIds {
    public static final int about_filter_title = R.string.about_filter_title;
}
