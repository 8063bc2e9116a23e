package com.mitanix.feature_forum.ui.view

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the ViewModelStoreOwner, so the view model lives as long as the
 * fragment.
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
