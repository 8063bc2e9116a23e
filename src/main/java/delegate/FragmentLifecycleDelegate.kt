/*
 * Hooks a fragment calls at each lifecycle point, all doing nothing by default.
 */
package delegate

import android.os.Bundle
import android.view.View

/**
 * Steps a fragment hands on at its lifecycle's points (created, view created, view state
 * restored), with the pages it shows; a screen overrides the steps it has work for.
 */
interface FragmentLifecycleDelegate {
    var pages: List<@JvmSuppressWildcards Any>?

    fun onFragmentCreated() {}

    fun onFragmentViewCreated(view: View) {}

    fun onFragmentViewStateRestored(savedInstanceState: Bundle?) {}
}
