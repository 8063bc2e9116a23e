/*
 * Sets the title resource on the view's toolbar; a view without R.id.toolbar is left as it is.
 */
package hosts

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.mitanix.swp.R

/** A screen with its own app bar, which shows the screen's title. */
interface AppBarScreen {

    val titleRes: Int

    fun Fragment.setUpAppBar(view: View) {
        view.findViewById<Toolbar>(R.id.toolbar)?.setTitle(titleRes)
    }
}
