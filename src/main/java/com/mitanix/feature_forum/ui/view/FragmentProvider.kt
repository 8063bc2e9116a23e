package com.mitanix.feature_forum.ui.view

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the ViewModelStoreOwner, so the view model lives as long as the
 * fragment.
 *
 * Provides the current [Fragment] instance.
 *
 * This class is used when a lambda or function provider is required instead of a direct reference
 * to the fragment.
 *
 * @property fragment The parent fragment containing this argument provider
 */
internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    /**
     * Invoked to retrieve the associated [Fragment] instance.
     * @return The [Fragment] instance
     */
    override fun invoke(): Fragment {
        // Always returns the same fragment it was given, so the view model is scoped to this
        // fragment's store and not the activity's.
        return fragment
    }
}
