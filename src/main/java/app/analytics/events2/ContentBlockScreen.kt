/*
 * Two screen names for the content block list and detail views; each name returns its label
 * unchanged.
 */
package app.analytics.events2

import analytics.ScreenName

sealed class ContentBlockScreen(private val label: String): ScreenName {
    data object ContentBlockList: ContentBlockScreen(label = "ContentBlockList")
    data object ContentBlockDetail: ContentBlockScreen(label = "ContentBlockDetail")

    override val name: String
        get() = label
}
