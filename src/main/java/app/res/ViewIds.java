/*
 * Re-exports four view ids from R.id; CONTENT_VIEW resolves to the root id and VIEW_GROUP to the
 * content layout id.
 */
package app.res;

import com.mitanix.swp.R;

/** The views of a detail screen opened from a list (app.fragment.ContentViewsHost). */
public abstract class ViewIds {
    public static final int HINT = R.id.hintText;
    public static final int CONTENT_VIEW = R.id.root;
    public static final int COLLAPSING_TOOLBAR = R.id.collapsingToolbar;
    public static final int VIEW_GROUP = R.id.contentLayout;
}
