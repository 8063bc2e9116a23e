/*
 * Lowercase context names for analytics sections, stored privately and exposed through
 * ContextName's name.
 */
package app.analytics4

import analytics.ContextName

sealed class Section(private val value: String) : ContextName {
    data object Market : Section(value = "market")
    data object News : Section(value = "news")
    data object Post : Section(value = "post")
    data object Forum : Section(value = "forum")
    data object Offer : Section(value = "offer")

    /**
     * Returns the constructor value, e.g. Section.News.name is "news".
     */
    override val name: String
        get() = value
}
