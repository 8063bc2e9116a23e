/*
 * Shared close logic for a view model's row options sheet.
 */
package menu

import androidx.lifecycle.MutableLiveData
import app.model.NavigationItem
import app.store.SingleEventLiveData

/** A view model whose options (for the selected row) the screen shows until the model closes them. */
interface ClosableViewModel {
    var navigationItem: NavigationItem?

    /** Whether the options of the selected row show. */
    val bottomSheetVisibility: MutableLiveData<Boolean>

    /** One-off events for the screen. */
    fun singleEvent(): SingleEventLiveData

    /** Closes the options and drops the selected row. */
    fun hideOptions() {
        navigationItem = null
        // postValue applies later on the main thread, so navigationItem is already null by the
        // time observers see false.
        bottomSheetVisibility.postValue(false)
    }
}
