/*
 * Declares the forum screens' navigation callbacks; implementations choose the destinations and
 * nothing is returned.
 */
package app.navigation

import app.forum.ForumItemType
import app.forum.ForumScreen
import app.model.CustomLink
import app.model.NavigationItem

/** Where the forum screens lead (AppNavigator). */
interface ForumNavigator {
    /**
     * The item is identified by its type plus a numeric id, not by a NavigationItem as in
     * openForumListItem.
     */
    fun openForumItem(forumItemType: ForumItemType, forumItemId: Long)
    fun openForumListItem(forumListItem: NavigationItem)
    /**
     * The type is nullable, so a caller may open a list without naming its screen.
     */
    fun openForumList(forumListType: ForumScreen?)
    /**
     * Takes the profile as a JSON string, not as a parsed object.
     */
    fun openProfile(profileJson: String)
    /** From the forum lists to a new forum item (902 -> 33). */
    fun openScreen902()
    /** From the forum lists to sign in (903 -> 5). */
    fun openScreen903()
    fun navigateBack()
    /** A saved post leaves its form (909). */
    fun closeEditor()
    /** A deleted post leaves its detail (907). */
    fun close()
    /** A custom link of the forum detail tapped: opens it (as EventNavigator). */
    fun openLink(link: CustomLink)
    /** A custom link of the forum detail long-tapped: downloads it. */
    fun onLinkOpened(link: CustomLink)
}
