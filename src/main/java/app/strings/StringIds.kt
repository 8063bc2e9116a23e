/*
 * Names the forum's string resource ids so forum code reads them from one place.
 */
package app.strings

import com.mitanix.swp.R

/** The forum's string resources (list titles, comment counts, item states). */
object StringIds {
    const val forumAll = R.string.forum_all
    const val news = R.string.forum_type_news
    const val specialOffer = R.string.forum_type_special_offer
    const val post = R.string.forum_type_post
    const val market = R.string.forum_type_market
    const val commentsTotal = R.string.forum_comments_total
    const val commentsNew = R.string.forum_comments_new
    /**
     * A string id; ColorRes holds a colour id under the same name, so check which object is
     * imported.
     */
    const val marketEnded = R.string.forum_market_ended
    const val offerUsed = R.string.forum_offer_used
}
