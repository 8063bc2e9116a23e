package delegates

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File

/**
 * A screen that takes a photo from the gallery or the camera, optionally through a crop step, and
 * hands the picked image's Uri to the callback given with the request. The image launcher opens
 * the gallery for any input but a Uri, and the camera writing into that Uri for a Uri.
 */
interface PhotoPickerHost {
    var cameraRequested: Boolean
    var isLoading: Boolean
    var retakeRequested: Boolean
    var imageFile: Uri?
    var pendingCallback: ((Any?) -> Unit)?
    var pendingFile: File?
    val cropLauncher: ActivityResultLauncher<Any>
    val imagePickerLauncher: ActivityResultLauncher<Any>

    fun createBottomSheet(): BottomSheetDialog

    fun createImageLauncher(fragment: Fragment): ActivityResultLauncher<Any> =
        fragment.registerForActivityResult(ImageContract()) { uri -> onImagePicked(uri) }

    fun createCropLauncher(fragment: Fragment): ActivityResultLauncher<Any> =
        fragment.registerForActivityResult(CropContract()) { uri -> onPhotoReady(uri ?: imageFile) }

    /** Forgets the request in progress (the screen is going away). */
    fun register(fragment: Fragment) {
        pendingCallback = null
        pendingFile = null
        imageFile = null
        isLoading = false
    }

    fun showPhotoSheet(fragment: Fragment, file: File?) {
        pendingFile = file
        createBottomSheet().show()
    }

    /** Opens the gallery; with [crop] the picked image goes through the crop step first. */
    fun selectImage(fragment: Fragment, crop: Boolean, callback: (Any?) -> Unit) {
        cameraRequested = false
        retakeRequested = crop
        pendingCallback = callback
        isLoading = true
        imagePickerLauncher.launch(Unit)
    }

    /** Opens the camera writing into a new file of the app's cache. */
    fun captureImage(fragment: Fragment, callback: (Any?) -> Unit) {
        val context = fragment.requireContext()
        val file = File(context.cacheDir, "photo_${System.currentTimeMillis()}.jpg")
        cameraRequested = true
        retakeRequested = false
        pendingCallback = callback
        pendingFile = file
        // The camera app writes the file through the app's file provider, which lends it this Uri.
        imageFile = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        isLoading = true
        imagePickerLauncher.launch(imageFile!!)
    }

    fun onImagePicked(uri: Uri?) {
        val picked = if (cameraRequested) uri?.let { imageFile } else uri
        if (picked != null && retakeRequested) {
            imageFile = picked
            cropLauncher.launch(picked)
        } else {
            onPhotoReady(picked)
        }
    }

    fun onPhotoReady(uri: Uri?) {
        isLoading = false
        val callback = pendingCallback
        pendingCallback = null
        if (uri != null) callback?.invoke(uri)
    }

    class ImageContract : ActivityResultContract<Any, Uri?>() {
        private var output: Uri? = null

        override fun createIntent(context: Context, input: Any): Intent =
            if (input is Uri) {
                output = input
                Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, input)
            } else {
                output = null
                Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
            if (resultCode != Activity.RESULT_OK) null else output ?: intent?.data
    }

    class CropContract : ActivityResultContract<Any, Uri?>() {
        override fun createIntent(context: Context, input: Any): Intent =
            Intent("com.android.camera.action.CROP")
                .setDataAndType(input as Uri, "image/*")
                .putExtra("crop", "true")
                .putExtra(MediaStore.EXTRA_OUTPUT, input)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
            if (resultCode != Activity.RESULT_OK) null else intent?.data
    }
}
