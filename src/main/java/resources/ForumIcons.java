package resources;

import com.mitanix.swp.R;

/** The icon of the forum list's sign-in button. */
public abstract class ForumIcons {
    public static final int icon = R.drawable.ic_forum_log_in;
}
