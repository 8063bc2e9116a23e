/*
 * Mixes layout ids and view ids, so callers must pass the layout ones to an inflater and look up
 * the view ones inside an inflated view.
 */
package resources;

import com.mitanix.swp.R;

/** The layouts and views of the forum list screens (ForumListsFragment, ForumListFragment, ForumAdapter). */
public abstract class ForumBindingIds {
    public static final int forumLists = R.layout.fragment_forum_lists;
    public static final int itemForum = R.layout.item_forum;
    public static final int itemForumWithImage = R.layout.item_forum_with_image;
    /**
     * itemFooter is the shared list footer, the same layout as LayoutIds.FOOTER.
     */
    public static final int itemFooter = R.layout.item_list_footer;
    public static final int button = R.id.forumEmptyButton;
    public static final int titleText = R.id.forumEmptyTitle;
    public static final int messageText = R.id.forumEmptyMessage;
    public static final int contentView = R.id.swipeRefreshLayout;
    // The forum detail screen (ForumDetailFragment) and its comment thread (ThreadItemAdapter's
    // row types and layouts).
    public static final int fragment_forum_detail = R.layout.fragment_forum_detail;
    public static final int item_forum_comment = R.layout.item_forum_comment;
    public static final int item_relative_time = R.layout.item_relative_time;
    /**
     * These three are R.id values, not layouts, so they cannot be inflated; each is a distinct
     * integer within R.
     */
    public static final int itemCommentOwn = R.id.item_comment_own;
    public static final int itemCommentOther = R.id.item_comment_other;
    public static final int itemThreadTime = R.id.item_thread_time;
}
