/*
 * Names item views for shared-element transitions and turns them into navigation extras.
 * prepareTransition must run on a view before createExtras can include it.
 */
package app.dialog

import android.view.View
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras

/** Shared-element transitions of list items: names a tapped item's views and builds the extras. */
object ItemViewHelper {

    /** Gives the view a transition name unique to its list (name), its id and its position. */
    fun prepareTransition(view: View, name: String?, position: Int) {
        // With name "news", view id 42 and position 3 the name is news_42_3; a null name gives
        // 42_3.
        ViewCompat.setTransitionName(view, "${name?.let { it + "_" } ?: ""}${view.id}_$position")
    }

    /** The navigation extras sharing the item's views with these ids (those found in view). */
    fun createExtras(ids: List<Int>, view: View): FragmentNavigator.Extras {
        // An id missing from view yields null and is dropped, as is any view never given a
        // transition name.
        val shared = ids.mapNotNull { id -> (if (view.id == id) view else view.findViewById<View>(id)) }
            .filter { ViewCompat.getTransitionName(it) != null }
            .map { it to ViewCompat.getTransitionName(it)!! }
        return FragmentNavigatorExtras(*shared.toTypedArray())
    }
}
