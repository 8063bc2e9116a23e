/*
 * ChangeBounds animates each shared view's position and size. The fragment's other enter and exit
 * transitions are left as they were.
 */
package app.analytics

import android.transition.ChangeBounds
import androidx.fragment.app.Fragment

/**
 * A screen opened with shared elements (the invite screen's guest field opens the add-guest
 * screen): they move into place on enter and back on return.
 */
fun Fragment.setupFragmentDefaults() {
    sharedElementEnterTransition = ChangeBounds()
    sharedElementReturnTransition = ChangeBounds()
}
