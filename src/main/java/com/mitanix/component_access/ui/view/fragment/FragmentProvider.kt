/*
 * Returns the same fragment on every call, so the fragment can serve as the view model store owner
 * provider.
 */
package com.mitanix.component_access.ui.view.fragment

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
