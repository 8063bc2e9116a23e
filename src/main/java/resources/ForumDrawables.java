/*
 * A single drawable id from R, resolved through Resources.
 */
package resources;

import com.mitanix.swp.R;

/** The type icon of a forum row whose item has no type. */
public abstract class ForumDrawables {
    public static final int defaultTypeIcon = R.drawable.ic_forum_post;
}
