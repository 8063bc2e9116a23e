package resources;

import com.mitanix.swp.R;

/** The layouts and views of the forum list screens (ForumListsFragment, ForumListFragment, ForumAdapter). */
public abstract class ForumBindingIds {
    public static final int forumLists = R.layout.fragment_forum_lists;
    public static final int itemForum = R.layout.item_forum;
    public static final int itemForumWithImage = R.layout.item_forum_with_image;
    public static final int itemFooter = R.layout.item_list_footer;
    public static final int button = R.id.forumEmptyButton;
    public static final int titleText = R.id.forumEmptyTitle;
    public static final int messageText = R.id.forumEmptyMessage;
    public static final int contentView = R.id.swipeRefreshLayout;
}
