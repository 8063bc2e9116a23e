/*
 * Drives the detail screen of a fragment in two phases. setupContentViews hides the hint and shows
 * the view group, applies background and expanded-title colors, gives each content view a
 * transition name or clears it, and sets up the toolbar. It also registers a navigation listener
 * that hides the hint again; the listener is removed when the fragment's view is destroyed.
 * Afterwards, showContentViews or restoreContentViews reveal the hint (only if the host reports
 * isContentReady), set the title colors and fade in the view group, each step posted to its own
 * view.
 */
package app.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.base.BaseActivity
import app.dialog.ItemViewHelper
import app.res.Colors
import app.res.ViewIds
import app.ui.toolbar.setupDetailToolbar
import extensions.hide as hideView
import app.util.runSafely
import extensions.show as showView
import app.work.CoroutineLauncher
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlinx.coroutines.delay

interface ContentViewsHost {
    /**
     * When null, no transition names are assigned or cleared.
     */
    val contentViews: List<View>?

    val isContentReady: Boolean
        get() = true

    object ContentViewsHelper {

    fun setupContentViews(host: ContentViewsHost, fragment: Fragment, view: View) {
        view.findViewById<android.widget.TextView>(ViewIds.HINT)?.also { hint ->
            hint.hideView()
        }

        view.findViewById<CoordinatorLayout>(ViewIds.CONTENT_VIEW)?.setBackgroundColor(view.context.getColor(Colors.CHALK_WHITE))

        view.findViewById<com.google.android.material.appbar.CollapsingToolbarLayout>(ViewIds.COLLAPSING_TOOLBAR)?.setExpandedTitleTextColor(ColorStateList.valueOf(ContextCompat.getColor(view.context, Colors.WHITE_COLOR)))

        view.findViewById<android.view.ViewGroup>(ViewIds.VIEW_GROUP)?.showView()

        val listName = fragment.arguments?.getString("listName")
        // Bundle.getInt yields 0 for a missing key, so the position is null only when the fragment
        // has no arguments at all.
        val listItemPosition = fragment.arguments?.getInt("listItemPosition")
        host.contentViews?.forEach { animatedView ->
            if (listItemPosition != null) {
                ItemViewHelper.prepareTransition(animatedView, listName, listItemPosition)
            } else {
                // Clearing the name keeps these views out of any shared-element transition.
                ViewCompat.setTransitionName(animatedView, null)
            }
        }

        setupDetailToolbar(fragment)

        // Hide the hint again on every destination change
        try {
            val navController = (fragment.activity as BaseActivity).navController
            val listener = NavController.OnDestinationChangedListener { controller, destination, arguments ->
                hideHintOnResult(view, controller, destination, arguments)
            }
            navController.addOnDestinationChangedListener(listener)
            // The listener captures the view, so its removal is tied to the view lifecycle rather
            // than to the fragment.
            fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    navController.removeOnDestinationChangedListener(listener)
                }
            })
        } catch (e: IllegalArgumentException) {
        }
    }

    /**
     * Ignores the navigation details and only hides the hint found in the captured view.
     */
    private fun hideHintOnResult(view: View, controller: NavController, destination: NavDestination, arguments: Bundle?) {
        view.findViewById<android.widget.TextView>(ViewIds.HINT)?.hideView()
    }

    /**
     * postShowContentViews is run through fragment.runSafely.
     */
    fun showContentViews(host: ContentViewsHost, fragment: Fragment) {
        fragment.runSafely {
            postShowContentViews(host, fragment)
        }
    }

    /**
     * Each update is posted to the view it touches, so it runs from that view's message queue
     * after the work already queued there. If the fragment has no view, the update is skipped.
     */
    private fun postShowContentViews(host: ContentViewsHost, fragment: Fragment) {
        with(fragment) {
            if (host.isContentReady) {
                view?.findViewById<android.widget.TextView>(ViewIds.HINT)?.let { hint ->
                    hint.post { hint.revealTextView() }
                }
            }

            view?.findViewById<CollapsingToolbarLayout>(ViewIds.COLLAPSING_TOOLBAR)?.let { toolbar ->
                toolbar.post { applyTitleColors(fragment, toolbar) }
            }

            view?.findViewById<android.view.ViewGroup>(ViewIds.VIEW_GROUP)?.let { group ->
                group.post { group.fadeInGroup() }
            }
        }
    }

    private fun TextView.revealTextView() {
        showView()
    }

    private fun applyTitleColors(fragment: Fragment, collapsingToolbar: com.google.android.material.appbar.CollapsingToolbarLayout) {
        // A posted runnable can run after the fragment is detached, so colors are applied only
        // while it is added.
        if (fragment.isAdded && collapsingToolbar.context != null) {
            collapsingToolbar.setExpandedTitleColor(collapsingToolbar.context.getColor(Colors.TITLE_COLOR))
            collapsingToolbar.setCollapsedTitleTextColor(collapsingToolbar.context.getColor(Colors.TITLE_COLOR))
        }
    }

    /**
     * Does nothing if the group is already visible; otherwise it is shown only when the 300 ms
     * accelerating fade ends.
     */
    private fun ViewGroup.fadeInGroup() {
        if (visibility != View.VISIBLE) {
            val animation: Animation = AlphaAnimation(0f, 1f)
            animation.interpolator = AccelerateInterpolator()
            animation.duration = 300
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    showView()
                }
                override fun onAnimationRepeat(animation: Animation?) {}
            })
            startAnimation(animation)
        }
    }

    fun restoreContentViews(host: ContentViewsHost, fragment: Fragment, savedInstanceState: Bundle?) {
        // A restored fragment reveals its content at once; a new one waits 1200 ms through
        // CoroutineLauncher first.
        if (savedInstanceState != null) {
            postShowContentViews(host, fragment)
        } else {
            // First creation: wait before revealing the content
            CoroutineLauncher.launch {
                delay(1200)
                postShowContentViews(host, fragment)
            }
        }
    }

    }
}
