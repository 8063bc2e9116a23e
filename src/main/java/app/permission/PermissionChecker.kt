/*
 * Wraps two framework calls: a permission check against a context, and a fragment-result listener
 * exposed as LiveData.
 */
package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Whether a runtime permission is granted to the app.
 */
object PermissionChecker {
    /**
     * Any result other than PERMISSION_GRANTED, such as PERMISSION_DENIED, gives false.
     */
    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * The result a dialog opened from [fragment] sends under [key] when it closes (the settings card
     * sends "settingsCardDialog"), as a LiveData that gets the result's text.
     */
    fun settingsReturnFor(fragment: Fragment, key: String): LiveData<String?>? {
        val result = MutableLiveData<String?>()
        // The listener is registered with the fragment as lifecycle owner, so results arrive only
        // while the fragment is started and the listener is dropped when it is destroyed.
        // Registering the same key again replaces the listener, and a bundle without the key sets
        // null.
        fragment.parentFragmentManager.setFragmentResultListener(key, fragment) { _, bundle ->
            result.value = bundle.getString(key)
        }
        return result
    }
}
