/*
 * Adapts list screen calls to OfflineScreenHost.updateOfflineState. showEmptyState passes the
 * no-items flag as the offline flag together with its retry callback, and setOfflineState passes
 * the flag alone.
 */
package screen

import app.fragment.OfflineScreenHost

/**
 * The state part of a list screen: a list left empty once loading has finished shows the screen's
 * offline state (with a retry), which goes again when the retry starts.
 */
interface ListScreenBase : OfflineScreenHost {

    fun showEmptyState(noItems: Boolean, onRetryListener: () -> Unit) =
        updateOfflineState(noItems, onRetryListener)

    fun setOfflineState(isOffline: Boolean) = updateOfflineState(isOffline)
}
