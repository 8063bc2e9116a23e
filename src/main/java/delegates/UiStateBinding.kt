/*
 * Rebinds a data-bound fragment's views on every change of a LiveData its bindings cannot observe.
 */
package delegates

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.mitanix.baseapp.ui.view.fragment.BaseFragment

/**
 * A data-bound screen whose bindings read a state that is not observable by itself (a view model's
 * isReady): every change of the state rebinds the screen's views.
 */
interface UiStateBinding {
    fun bind(state: LiveData<*>, owner: LifecycleOwner) {
        // invalidateAll only reaches a BaseFragment with a binding. Any other implementer observes
        // the state without rebinding.
        state.observe(owner) { (this as? BaseFragment<*>)?.binding?.invalidateAll() }
    }
}
