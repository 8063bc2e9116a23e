/*
 * Single context name, contentBlock, exposed through the lowercase label passed to the
 * constructor.
 */
package app.analytics.events2

import analytics.ContextName

sealed class BlockEvent(private val label: String): ContextName {
    data object BlockContent : BlockEvent(label = "contentBlock")

    override val name: String
        get() = label
}
