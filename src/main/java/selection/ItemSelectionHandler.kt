/*
 * Keeps the picked item and the sheet signal separate: onSelectionChanged sets permissionRequests
 * to true and refreshState sets it to false, and neither reads nor clears selectedItem. As a
 * DefaultLifecycleObserver, whose callbacks all have defaults, an implementer can be added to a
 * lifecycle without overriding anything.
 */
package selection

import androidx.lifecycle.DefaultLifecycleObserver
import app.model.NavigationItem
import app.store.SingleEventLiveData

/** An item the user picked on a list (its content, the list's name, position and shared views). */
typealias SelectedItem = NavigationItem

/**
 * A screen's view model that opens an action sheet for the item the user picks: setting
 * [selectedItem] to an item shows the sheet ([permissionRequests] gets true), [refreshState]
 * closes it again (false), as each of the sheet's actions does once started.
 */
interface ItemSelectionHandler : DefaultLifecycleObserver {
    var selectedItem: SelectedItem?

    /** true: show the sheet for [selectedItem]; false: close the sheet that is shown. */
    val permissionRequests: SingleEventLiveData

    fun onSelectionChanged() {
        permissionRequests.value = true
    }

    /**
     * Closing the sheet leaves selectedItem as it was, so it still refers to the last pick
     * afterwards.
     */
    fun refreshState() {
        permissionRequests.value = false
    }
}
