/*
 * Lets a widget's screen get a photo from the camera or from the device's content picker, and
 * delivers the resulting Uri to takenPhotoCallbackValue. The implementing fragment holds all the
 * state and both launchers. The launchers must be built through the register methods while the
 * fragment is being created. A picked item goes straight to onPhoto. A camera result returns as
 * request 69, and onSkipClick then turns the written file into a Uri for onPhoto.
 */
package picker

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

/**
 * A screen whose widgets ask for a photo: the user takes one with the camera or picks one (an
 * image or other media) from the device, and the result goes to [takenPhotoCallbackValue], the
 * widget's callback.
 */
interface MainboardCallbacks {
    var takenPhotoCallbackValue: ((Uri) -> Unit)?
    var photoUriValue: Uri?
    var cameraFileValue: File?
    var permissionCallback: ((Any?) -> Unit)?
    var isAutoRefreshEnabled: Boolean
    val imageLauncher: ActivityResultLauncher<String>
    val mediaLauncher: ActivityResultLauncher<String>

    /** Picks an image from the device (registered while the fragment is created). */
    fun registerImageLauncher(fragment: Fragment): ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { onPhoto(it) } }

    /** Picks any media file from the device. */
    fun registerMediaLauncher(fragment: Fragment): ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { onPhoto(it) } }

    /** Asks whether to take a photo with the camera or to pick one from the device. */
    fun createPhotoDialog(fragment: Fragment): Dialog {
        val context = fragment.requireContext()
        return AlertDialog.Builder(context)
            .setItems(arrayOf(context.getString(com.mitanix.swp.R.string.mainboard_photo_take), context.getString(com.mitanix.swp.R.string.mainboard_photo_pick))) { _, which ->
                if (which == 0) takePhoto(fragment) else imageLauncher.launch("image/*")
            }
            .create()
    }

    /** Starts the camera on a new file in the app's cache; its result comes back as request 69. */
    @Suppress("DEPRECATION")
    fun takePhoto(fragment: Fragment) {
        val context = fragment.requireContext()
        val file = File.createTempFile("photo_", ".jpg", context.cacheDir)
        cameraFileValue = file
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        photoUriValue = uri
        fragment.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), 69)
    }

    /** The camera has finished: its file (when it was written) is the photo. */
    fun onSkipClick(fragment: Fragment, file: File?) {
        // createTempFile leaves the file empty, and File.length is also 0 for a missing file, so
        // length 0 means the camera wrote nothing; that case and a null file never reach onPhoto.
        if (file != null && file.length() > 0) onPhoto(Uri.fromFile(file))
    }

    fun onPhoto(uri: Uri) {
        takenPhotoCallbackValue?.invoke(uri)
    }
}
