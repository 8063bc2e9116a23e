/*
 * Handles the app bar of a home screen. The listener registered by setupAppBar forwards every
 * offset, restoreAppBar replays the bar's current position through the same callback, and
 * updateAppBarState ties pull-to-refresh to a fully expanded bar. The refresh flag itself lives in
 * the implementer, and observeEvents sets it for each value a LiveData emits.
 */
package state

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mitanix.swp.R

/**
 * A home screen under a collapsing app bar with the site header: [setupAppBar] titles the toolbar
 * and hands the app bar's offset to [onAppBarOffsetChanged]; the site list opens in
 * [createSiteDialog].
 */
interface AccessStateBinder {

    fun isDashboardReady(): Boolean

    fun isRefreshActive(): Boolean

    fun setRefreshActive(active: Boolean)

    fun isMenuShown(): Boolean

    /** The toolbar's title, or null for none. */
    fun toolbarTitle(): Int?

    fun createSiteDialog(): BottomSheetDialog

    fun Fragment.onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int)

    fun Fragment.setupAppBar(view: View) {
        // A null title, or a layout without a toolbar, leaves the title as it is.
        toolbarTitle()?.let { view.findViewById<Toolbar>(R.id.toolbar)?.setTitle(it) }
        val appBar = view.findViewById<AppBarLayout>(R.id.appBar) ?: return
        // Call once per created view: every call adds another listener and this interface removes
        // none, so a second call would deliver each offset twice.
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, offset -> onAppBarOffsetChanged(layout, offset) })
    }

    /** A screen coming back lays its header out as for the app bar's current offset. */
    fun restoreAppBar(fragment: Fragment) {
        val appBar = fragment.view?.findViewById<AppBarLayout>(R.id.appBar) ?: return
        // Uses the bar's current top as the offset, so the header follows where the bar sits now
        // instead of waiting for the next scroll.
        fragment.onAppBarOffsetChanged(appBar, appBar.top)
    }

    /** Pulling to refresh works only while the app bar is fully expanded. */
    fun updateAppBarState(fragment: Fragment, appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Example: an offset of 0 enables the SwipeRefreshLayout, and any collapse, say -12,
        // disables it until the bar is fully expanded again. Without such a view, nothing happens.
        fragment.view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isEnabled = verticalOffset == 0
    }

    /** Each event (a new session token) marks the screen as to be refreshed. */
    fun observeEvents(events: LiveData<*>, owner: LifecycleOwner) {
        // The value itself is ignored; only its arrival counts. Delivery follows the owner's
        // lifecycle and stops once the owner is destroyed.
        events.observe(owner) { setRefreshActive(true) }
    }
}
