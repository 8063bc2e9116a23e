/*
 * One context-name singleton whose name getter returns the lowercase label "poll".
 */
package app.analytics2

import analytics.ContextName

sealed class PollEvent(private val label: String) : ContextName {
    data object Poll : PollEvent("poll")

    override val name get() = label
}
