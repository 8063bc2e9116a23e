/*
 * Default shared-element transition steps for a fragment, applied in lifecycle order. Create sets
 * ChangeBounds both ways, view creation holds the enter transition until the first pre-draw, and
 * activity creation names the provided views.
 */
package dispatcher

import android.os.Bundle
import android.transition.ChangeBounds
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment

/**
 * A screen that takes part in a shared-element transition: [provideViews] names its shared views;
 * the dispatch calls, made from the fragment's lifecycle, run the transition.
 */
interface FragmentDispatcher {

    fun provideViews(): List<View>? = null

    fun dispatchCreate(fragment: Fragment) {
        fragment.sharedElementEnterTransition = ChangeBounds()
        fragment.sharedElementReturnTransition = ChangeBounds()
    }

    fun dispatchViewCreated(fragment: Fragment, view: View) {
        fragment.postponeEnterTransition()
        view.doOnPreDraw { fragment.startPostponedEnterTransition() }
    }

    fun dispatchActivityCreated(fragment: Fragment, savedInstanceState: Bundle?) {
        // Names combine the fragment's simple class name and the view id, so they are distinct
        // only as long as the provided views' ids are.
        provideViews()?.filterNotNull()?.forEach { ViewCompat.setTransitionName(it, "${fragment.javaClass.simpleName}_${it.id}") }
    }
}
