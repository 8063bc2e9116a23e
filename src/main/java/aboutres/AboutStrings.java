package aboutres;

import com.mitanix.swp.R;

/**
 * Texts of the about screens that the loaders fill in.
 */
public abstract class AboutStrings {
    public static final int aboutNotFound = R.string.about_not_found;
}
