/*
 * Forwards the forum's string ids from R as read-only properties of a singleton, grouped by the
 * form, the list screen and the detail screen's dialogs.
 */
package strings

import com.mitanix.swp.R

/** The forum form's messages. */
object ForumStrings {
    val titleRequired = R.string.forum_title_required
    val descriptionRequired = R.string.forum_description_required
    /**
     * Holds connection_error, the same id as StringIds.connectionError.
     */
    val noConnection = R.string.connection_error
    // The list screen: its title when the list type has none, and its sign-in empty state.
    val defaultSpanCount = R.string.forum_all
    val loginButton = R.string.forum_log_in
    val emptyTitle = R.string.forum_not_logged_in_title
    val emptyMessage = R.string.forum_not_logged_in_message
    // The detail screen's dialogs: delete the post, end the market, redeem the offer.
    val delete_post_title = R.string.forum_delete_post_title
    /**
     * dialog_yes and dialog_no are generic dialog texts rather than forum ones.
     */
    val dialog_yes = R.string.dialog_yes
    val dialog_no = R.string.dialog_no
    val end_market_title = R.string.forum_end_market_title
    val end_market_message = R.string.forum_end_market_message
    val end_market_confirm = R.string.forum_end_market_confirm
    val end_market_cancel = R.string.forum_end_market_cancel
    val redeem_title = R.string.forum_redeem_title
    val redeem_message = R.string.forum_redeem_message
}
