package com.mitanix.feature_forum.ui.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that delegates to a function; equality and hash code follow the wrapped function.
 *
 * Usage:
 *   viewModel.liveData.observe(viewLifecycleOwner, CallbackObserver { value -> ... })
 */
class CallbackObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    /**
     * Exposing the wrapped function lets LiveData treat two wrappers of the same lambda as the
     * same observer.
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equal only to another Observer that is also a FunctionAdapter with an equal delegate.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
