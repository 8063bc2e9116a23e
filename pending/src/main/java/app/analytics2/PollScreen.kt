package app.analytics2

import analytics.ScreenName

/**
 * These screen labels identify poll screens in analytics. Renaming one starts a separate series.
 */
sealed class PollScreen(private val label: String) : ScreenName {
    data object List : PollScreen("PollsList")
    data object Detail : PollScreen("PollDetail")

    override fun getName() = label
}
