/*
 * forumLists is a menu id for a MenuInflater; addForum is the item id to match in
 * onOptionsItemSelected.
 */
package resources;

import com.mitanix.swp.R;

/** The forum lists' menu and its add action. */
public abstract class ForumMenuIds {
    public static final int forumLists = R.menu.forum_lists;
    public static final int addForum = R.id.addForum;
}
