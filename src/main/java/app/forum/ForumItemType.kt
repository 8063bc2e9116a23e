/*
 * Ties each forum item kind to its API path segment, label, icon and list screen, so one constant
 * drives both requests and display.
 */
package app.forum

import com.mitanix.swp.R

/**
 * The kinds of forum item: the API path segment that serves them ({apiType}/{id}, its comments and
 * read mark), their label and icon, and the list (ForumScreen) that shows them.
 */
enum class ForumItemType(val apiType: String, val textRes: Int, val typeIconRes: Int) {
    MARKET("forum_markets", R.string.forum_type_market, R.drawable.ic_forum_market),
    POST("forum_posts", R.string.forum_type_post, R.drawable.ic_forum_post),
    NEWS("news", R.string.forum_type_news, R.drawable.ic_forum_news),
    SPECIAL_OFFER("offers", R.string.forum_type_special_offer, R.drawable.ic_forum_offer);

    /**
     * The when is exhaustive without an else, so a new constant fails to compile until it gets a
     * screen.
     */
    fun streamKey(): ForumScreen = when (this) {
        MARKET -> ForumScreen.MARKET
        POST -> ForumScreen.POST
        NEWS -> ForumScreen.NEWS
        SPECIAL_OFFER -> ForumScreen.SPECIAL_OFFER
    }
}
