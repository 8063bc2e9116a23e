/*
 * Requests POST_NOTIFICATIONS from a fragment when the platform needs it and it is not yet
 * granted.
 */
package permissions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for the notification permission (Android 13 and later) unless it is granted; call before
 * the fragment starts (onCreate).
 */
fun Fragment.requestNotificationPermission() {
    // Below API 33 this permission does not exist, so there is nothing to ask for.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) return
    // The result is ignored; a denial changes nothing here.
    registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
        .launch(Manifest.permission.POST_NOTIFICATIONS)
}
