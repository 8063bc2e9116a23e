package strings

import com.mitanix.swp.R

/** The forum form's messages. */
object ForumStrings {
    val titleRequired = R.string.forum_title_required
    val descriptionRequired = R.string.forum_description_required
    val noConnection = R.string.connection_error
    // The list screen: its title when the list type has none, and its sign-in empty state.
    val defaultSpanCount = R.string.forum_all
    val loginButton = R.string.forum_log_in
    val emptyTitle = R.string.forum_not_logged_in_title
    val emptyMessage = R.string.forum_not_logged_in_message
}
