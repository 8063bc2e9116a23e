/*
 * Keeps the most recently registered fragment behind a weak reference, so the registry does not
 * keep that fragment reachable. currentScreen is null before any registration or once the fragment
 * has been collected, and each register call replaces the previous one.
 */
package screen

import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/** The screen the user currently sees, for the parts of the app that act on it. */
object ScreenRegistry {

    private var current: WeakReference<Fragment>? = null

    val currentScreen: Fragment? get() = current?.get()

    fun register(fragment: Fragment) {
        current = WeakReference(fragment)
    }

    /** Lets the screen's views lay out under the system bars again (the screen takes the insets). */
    fun setup(view: View) {
        ViewCompat.requestApplyInsets(view)
    }
}
