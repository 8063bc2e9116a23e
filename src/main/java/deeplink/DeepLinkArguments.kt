/*
 * Pulls the extras of the deep-link intent out of a fragment's argument bundle.
 */
package deeplink

import android.content.Intent
import android.os.Bundle
import androidx.core.os.BundleCompat

/** The arguments a screen was opened with through a deep link. */
object DeepLinkArguments {
    /**
     * The key under which the Navigation component stores the intent that opened the deep link.
     */
    private const val DEEP_LINK_INTENT = "android-support-nav:controller:deepLinkIntent"

    /** The extras of the deep link's intent that navigation put in the screen's arguments, or null. */
    fun extract(arguments: Bundle): Bundle? =
        BundleCompat.getParcelable(arguments, DEEP_LINK_INTENT, Intent::class.java)?.extras
}
