/*
 * Both checks are needed: a fragment can still be added after its view has been destroyed.
 */
package app.util

import androidx.fragment.app.Fragment

/** Runs the block while the fragment still has its view (a delayed reveal may come after it is gone). */
fun Fragment.runSafely(block: () -> Unit) {
    if (isAdded && view != null) block()
}
