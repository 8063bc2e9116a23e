/*
 * A single navigation call, given the tapped poll's item.
 */
package navigation

import app.model.NavigationItem

/** The poll list's way out: opening the tapped poll. */
interface PollNavigator {
    fun openPoll(poll: NavigationItem)
}
