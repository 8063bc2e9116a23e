/*
 * Reuses appBarHeight, so the list's top padding follows the app bar's height.
 */
package resources;

import com.mitanix.swp.R;

/** The space above a forum list shown under the tabs. */
public abstract class ForumDimens {
    public static final int topPadding = R.dimen.appBarHeight;
}
