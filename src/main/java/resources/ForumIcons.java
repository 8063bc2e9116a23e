/*
 * Drawable ids for the sign-in button and the detail's confirm and cancel buttons, each resolved
 * through Resources.
 */
package resources;

import com.mitanix.swp.R;

/** The icon of the forum list's sign-in button. */
public abstract class ForumIcons {
    public static final int icon = R.drawable.ic_forum_log_in;
    // The forum detail's dialog buttons.
    public static final int confirm = R.drawable.ic_confirm;
    public static final int cancel = R.drawable.ic_cancel;
}
