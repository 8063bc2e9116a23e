/*
 * Returns a read-only delegate that builds its value on the first read and caches it. It also
 * registers an observer on the current view's lifecycle that clears the cache when that view is
 * destroyed. The first read after that builds a fresh value, tied to the new view.
 */
package com.mitanix.baseapp.ui.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty

/**
 * Like `lazy`, but for a value bound to the fragment's view (a loading skeleton): it is built on the
 * first read for each view and dropped when that view is destroyed, so a recreated view gets its own.
 */
fun <T : Any> Fragment.viewScoped(build: () -> T) = object : ReadOnlyProperty<Fragment, T> {
    private var value: T? = null

    override fun getValue(thisRef: Fragment, property: kotlin.reflect.KProperty<*>): T =
        value ?: build().also {
            value = it
            // viewLifecycleOwner throws when the fragment has no view, so the first read of the
            // property must happen between onCreateView and onDestroyView.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    value = null
                }
            })
        }
}
