/*
 * Lets a fragment pick a photo from the gallery or the camera through Activity Result launchers.
 * The sheet's options set isProcessing and then launch. Results reach onPicked, which clears
 * isProcessing and hands a non-null Uri to callback; setupPicker wires callback to
 * pendingCallback. The camera path relies on photoUri, which is set before launch and can be
 * restored after re-creation.
 */
package media

import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File

/**
 * A screen that lets the user add a photo from the gallery or the camera: [createBottomSheet]
 * offers both, and the picked (or taken) photo's Uri goes to [pendingCallback].
 */
interface ImagePickerHost {

    /** Receives the picked photo; set by the screen before the sheet opens. */
    var pendingCallback: ((Uri) -> Unit)?
    /** The file the camera writes to, and its Uri. */
    var photoFile: File?
    var photoUri: Uri?
    /** What the launchers deliver to (set by [setupPicker]). */
    var callback: ((Uri) -> Unit)?
    /** True from a launch until its result arrives. */
    var isProcessing: Boolean
    var multiSelect: Boolean
    /**
     * Implementations build these with createGalleryLauncher and createPhotoLauncher, which
     * register for results and so must run no later than the fragment's creation, or registration
     * throws.
     */
    val galleryLauncher: ActivityResultLauncher<String>
    val photoLauncher: ActivityResultLauncher<Uri>

    fun Fragment.createGalleryLauncher(): ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> onPicked(uri) }

    /**
     * TakePicture reports only success, so the Uri comes from photoUri; a cancelled or failed
     * capture delivers null.
     */
    fun Fragment.createPhotoLauncher(): ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { taken -> onPicked(if (taken) photoUri else null) }

    /** Picked photos go to the screen's pending callback (call from onCreate). */
    fun setupPicker() {
        // The lambda reads pendingCallback at delivery, so the screen may set or replace it any
        // time before a result arrives.
        callback = { uri -> pendingCallback?.invoke(uri) }
    }

    fun onPicked(uri: Uri?) {
        isProcessing = false
        // A null Uri, from a cancelled pick, only clears isProcessing.
        uri?.let { callback?.invoke(it) }
    }

    /** A photo that was edited (cropped) into [file] is delivered as that file. */
    fun onImageCropped(file: File?) = onPicked(file?.let { Uri.fromFile(it) })

    /** After a re-creation the camera's target Uri is kept, so a photo taken meanwhile arrives. */
    fun restoreState(savedInstanceState: Bundle?) {
        // No saved state, or no KEY_PHOTO_URI entry in it, leaves photoUri unchanged.
        savedInstanceState?.getString(KEY_PHOTO_URI)?.let { photoUri = Uri.parse(it) }
    }

    /** The sheet offering the gallery and the camera. */
    fun Fragment.createBottomSheet(): BottomSheetDialog {
        val dialog = BottomSheetDialog(requireContext())
        val options = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        options.addView(TextView(requireContext()).apply {
            text = "Gallery"
            setOnClickListener { dialog.dismiss(); isProcessing = true; galleryLauncher.launch("image/*") }
        })
        options.addView(TextView(requireContext()).apply {
            text = "Camera"
            setOnClickListener {
                dialog.dismiss()
                // The camera app writes the photo into a new media store entry.
                photoUri = requireContext().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
                // If the media store insert returns null, the camera is not launched and
                // isProcessing stays as it was.
                photoUri?.let { isProcessing = true; photoLauncher.launch(it) }
            }
        })
        dialog.setContentView(options)
        return dialog
    }

    companion object {
        const val KEY_PHOTO_URI = "photoUri"
    }
}
