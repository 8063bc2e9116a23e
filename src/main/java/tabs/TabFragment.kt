/*
 * setSupportActionBar makes the layout's toolbar the activity's action bar before the title is set
 * on it. If the activity is not an AppCompatActivity, both methods return without doing anything.
 * detachFragmentView only sets the title again and leaves whichever action bar is installed.
 */
package tabs

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.mitanix.swp.R

/**
 * A screen with its own toolbar titled [titleRes]: [attachFragmentView] makes the toolbar the
 * activity's app bar, and [detachFragmentView] puts the title back when the screen starts again
 * after another screen set its own.
 */
interface TabFragment {

    val titleRes: Int

    fun Fragment.attachFragmentView(view: View) {
        val activity = activity as? AppCompatActivity ?: return
        view.findViewById<Toolbar>(R.id.toolbar)?.let { activity.setSupportActionBar(it) }
        // With no toolbar in the layout, the title goes on the action bar the activity already
        // has, if any.
        activity.supportActionBar?.setTitle(titleRes)
    }

    fun Fragment.detachFragmentView() {
        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(titleRes)
    }
}
