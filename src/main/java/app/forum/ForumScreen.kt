/*
 * Lists the forum screens, each tying a title string resource, an analytics section and an
 * analytics screen name together.
 */
package app.forum

import app.analytics4.ForumScreen as ForumScreenName
import app.analytics4.Section
import app.strings.StringIds

enum class ForumScreen(val typeNameResId: Int? = null, val analyticsContext: Section? = null, val screenName: ForumScreenName? = null) {

    /**
     * DASHBOARD leaves all three values at their null defaults.
     */
    DASHBOARD, FORUM_ALL(StringIds.forumAll, Section.Forum, ForumScreenName.All), NEWS(StringIds.news, Section.News, ForumScreenName.News),
    SPECIAL_OFFER(StringIds.specialOffer, Section.Offer, screenName = ForumScreenName.SpecialOffers),
    POST(StringIds.post, Section.Post, ForumScreenName.Posts), MARKET(StringIds.market, Section.Market, ForumScreenName.Marketplace)

}
