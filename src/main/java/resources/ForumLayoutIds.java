/*
 * forumTitle is a string id, so it is read with getString, not inflated.
 */
package resources;

import com.mitanix.swp.R;

/** The forum lists' app bar title. */
public abstract class ForumLayoutIds {
    public static final int forumTitle = R.string.forum_title;
}
