/*
 * Two screen-name singletons, list and detail, each returning its constructor label as name.
 */
package app.analytics2

import analytics.ScreenName

sealed class PollScreen(private val label: String) : ScreenName {
    data object PollsList : PollScreen("PollsList")
    data object PollDetail : PollScreen("PollDetail")

    override val name get() = label
}
