/*
 * Lets a screen drive an offline overlay through its hostView. Each call reaches the overlay only
 * when hostView is an OfflineScreenView and does nothing otherwise. initOfflineScreen passes the
 * lifecycle owner, screen type, feature and callbacks to the overlay, and updateOfflineState then
 * reports changes in connectivity.
 */
package app.fragment

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.dialog.FeatureType
import com.mitanix.baseapp.ui.view.view.OfflineScreenView

interface OfflineScreenHost {
    /**
     * Checked again on every access, so replacing hostView changes which overlay receives calls.
     */
    val hostView: View?

    private val offlineScreen: OfflineScreenView?
        get() = if (hostView is OfflineScreenView) hostView as OfflineScreenView else null

    fun initOfflineScreen(
        owner: LifecycleOwner,
        type: OfflineScreenView.OfflineScreenType? = null,
        feature: FeatureType? = null,
        retryEnabled: Boolean = false,
        onOnline: (() -> Unit)? = null,
        onRetry: (() -> Unit)? = null
    ) {
        offlineScreen?.configure(
            lifecycleOwner = owner,
            retryEnabled = retryEnabled,
            screenType = type,
            feature = feature,
            onOnline = onOnline,
            onRetry = onRetry
        )
    }

    // The retry action is only passed on while offline.
    fun updateOfflineState(isOffline: Boolean, onRetry: (() -> Unit)? = null) {
        // When online, null is passed as the retry callback.
        offlineScreen?.updateOfflineState(
            isOffline = isOffline,
            onRetry = if (isOffline) onRetry else null
        )
    }
}
