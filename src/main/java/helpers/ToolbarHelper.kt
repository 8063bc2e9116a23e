/*
 * Pads a fragment's app bar by the status bar inset.
 */
package helpers

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import com.mitanix.swp.R

object ToolbarHelper {

    /** Pads the screen's app bar by the status bar's height, so the toolbar sits below it. */
    fun applyInsets(fragment: Fragment) {
        val appBar = fragment.view?.findViewById<View>(R.id.appBarLayout) ?: return
        ViewCompat.setOnApplyWindowInsetsListener(appBar) { view, insets ->
            view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            // The insets are returned unconsumed, so child views still get them; the listener runs
            // again whenever they change.
            insets
        }
        // Requests a pass, so the listener runs even if insets were already sent.
        ViewCompat.requestApplyInsets(appBar)
    }
}
