/*
 * A single layout id from R, passed to an inflater or binding class.
 */
package resources;

import com.mitanix.swp.R;

/** The layout of one forum list (ForumListFragment). */
public abstract class ForumLayouts {
    public static final int layoutId = R.layout.fragment_forum_list;
}
