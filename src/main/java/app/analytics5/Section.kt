/*
 * Names the app areas an event can be tied to, by short lowercase strings.
 */
package app.analytics5

import analytics.ContextName

sealed class Section(override val name: String) : ContextName {
    data object App : Section("app")
    data object Place : Section("places")
    data object Guides : Section("guides")
    data object Profile : Section("profile")
}
