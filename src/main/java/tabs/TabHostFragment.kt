/*
 * setupTabs stores the listener it registers as a tag on the app bar, keyed by the appBar id. This
 * is how clearTabs later finds and removes that same instance, so the two work as a pair for each
 * view.
 */
package tabs

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.mitanix.swp.R

/**
 * A screen under a collapsing app bar with the building's logo: [setupTabs] shows the logo and
 * hands the app bar's offset to [onOffsetChanged] until [clearTabs].
 */
interface TabHostFragment {

    /** The logo shown in the app bar, or null for none. */
    val logoResId: Int?

    var isSsoEnabled: Boolean

    fun Fragment.onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int)

    fun setupTabs(fragment: Fragment, view: View) {
        view.findViewById<ImageView>(R.id.logoImage)?.apply {
            val logo = logoResId
            // Without a logo, the image view is hidden rather than left empty.
            if (logo != null) setImageResource(logo) else visibility = View.GONE
        }
        val appBar = view.findViewById<AppBarLayout>(R.id.appBar) ?: return
        val listener = AppBarLayout.OnOffsetChangedListener { layout, offset -> fragment.onOffsetChanged(layout, offset) }
        // setTag with a key needs a resource id as that key, hence R.id.appBar; keeping the
        // listener lets clearTabs remove exactly this one.
        appBar.setTag(R.id.appBar, listener)
        appBar.addOnOffsetChangedListener(listener)
    }

    fun clearTabs(fragment: Fragment) {
        val appBar = fragment.view?.findViewById<AppBarLayout>(R.id.appBar) ?: return
        (appBar.getTag(R.id.appBar) as? AppBarLayout.OnOffsetChangedListener)?.let { appBar.removeOnOffsetChangedListener(it) }
        // Clearing the tag drops the view's reference to the listener, which captures the
        // fragment.
        appBar.setTag(R.id.appBar, null)
    }

    /** Fades the header image out as the app bar collapses. */
    fun updateTabsOffset(fragment: Fragment, appBarLayout: AppBarLayout, verticalOffset: Int) {
        // A bar that cannot scroll has a range of 0, and returning in that case avoids a division
        // by zero.
        val range = appBarLayout.totalScrollRange.takeIf { it > 0 } ?: return
        // Example: range 200 and offset -50 give alpha 1 - 50/200 = 0.75; fully collapsed at -200
        // gives 0.
        fragment.view?.findViewById<View>(R.id.headerImage)?.alpha = 1f - kotlin.math.abs(verticalOffset).toFloat() / range
    }
}
