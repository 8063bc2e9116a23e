/*
 * Callers run attachHooks in onCreate, then bindHooks once the view exists, then restoreHooks. The
 * views turn transparent at bind and fade in with the held transition just before the first draw.
 */
package hooks

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment

/**
 * A detail screen that enters with a transition: its enter transition waits until its view is
 * drawn, then its listed views fade in; when its state is restored they show at once. A screen
 * with its own collapsing toolbar hides the activity's one.
 */
interface FragmentHooks {

    val views: List<View?>?

    fun isToolbarVisible(): Boolean = true

    fun attachHooks(fragment: Fragment) {
        fragment.postponeEnterTransition()
    }

    fun bindHooks(fragment: Fragment, view: View) {
        // The action bar is only hidden here; nothing in these hooks shows it again.
        if (!isToolbarVisible()) (fragment.activity as? AppCompatActivity)?.supportActionBar?.hide()
        views?.forEach { it?.alpha = 0f }
        OneShotPreDrawListener.add(view) {
            fragment.startPostponedEnterTransition()
            views?.forEach { it?.animate()?.alpha(1f) }
        }
    }

    fun restoreHooks(fragment: Fragment, savedInstanceState: Bundle?) {
        // A restored screen gets full alpha right away, and the pending fade then ends at the same
        // value.
        if (savedInstanceState != null) views?.forEach { it?.alpha = 1f }
    }
}
