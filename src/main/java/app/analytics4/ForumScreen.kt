/*
 * Screen names for forum analytics; each singleton reports a Forum_-prefixed string through
 * ScreenName.
 */
package app.analytics4

import analytics.ScreenName

/**
 * As data objects, their toString is the object name (e.g. "Posts"), not the reported name.
 */
sealed class ForumScreen(override val name: String) : ScreenName {
    data object All : ForumScreen(name = "Forum_All")
    /**
     * Posts reports "Forum_Forum", not a string matching the object name.
     */
    data object Posts : ForumScreen(name = "Forum_Forum")
    data object News : ForumScreen(name = "Forum_News")
    data object NotLoggedIn : ForumScreen(name = "Forum_NotLoggedIn")
    data object NotVerified : ForumScreen(name = "Forum_NotVerified")
    data object Detail : ForumScreen(name = "Forum_Detail")
    data object Create : ForumScreen(name = "Forum_Create")
    data object Edit : ForumScreen(name = "Forum_Edit")
    data object SpecialOffers : ForumScreen(name = "Forum_SpecialOffers")
    data object Marketplace : ForumScreen(name = "Forum_Marketplace")
}
