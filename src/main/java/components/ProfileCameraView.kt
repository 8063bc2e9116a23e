package components

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.mitanix.component_access.ui.viewmodel.AccessCameraDialogViewModel
import com.mitanix.swp.R
import java.io.File

/**
 * The front camera's preview with a capture button; a taken photo is shown for approval, and "use photo"
 * uploads it (the view model's photo upload) and then calls [onTake]. [onReject] closes the camera.
 */
@Composable
fun profileCameraView(
    viewModel: AccessCameraDialogViewModel,
    isProcessing: Boolean,
    onReject: () -> Unit,
    onTake: () -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val controller = remember {
        LifecycleCameraController(context).apply {
            cameraSelector = androidx.camera.core.CameraSelector.DEFAULT_FRONT_CAMERA
            bindToLifecycle(lifecycleOwner)
        }
    }
    var photo by remember { mutableStateOf<Uri?>(null) }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Box(Modifier.fillMaxWidth().aspectRatio(3f / 4f)) {
            val taken = photo
            if (taken == null) {
                AndroidView({ PreviewView(it).apply { this.controller = controller } }, Modifier.fillMaxWidth())
            } else {
                BitmapFactory.decodeFile(taken.path)?.let {
                    Image(it.asImageBitmap(), null, Modifier.fillMaxWidth(), contentScale = ContentScale.Crop)
                }
            }
        }
        Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (photo == null) {
                OutlinedButton(onReject, Modifier.weight(1f)) { Text(stringResource(R.string.p4b_back)) }
                Button({
                    val file = File(context.cacheDir, "access_photo.jpg")
                    controller.takePicture(
                        ImageCapture.OutputFileOptions.Builder(file).build(),
                        ContextCompat.getMainExecutor(context),
                        object : ImageCapture.OnImageSavedCallback {
                            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                                photo = Uri.fromFile(file)
                            }

                            override fun onError(exception: ImageCaptureException) {}
                        }
                    )
                }, Modifier.weight(1f), enabled = !isProcessing) { Text(stringResource(R.string.p4b_take_photo)) }
            } else {
                OutlinedButton({ photo = null }, Modifier.weight(1f), enabled = !isProcessing) {
                    Text(stringResource(R.string.p4b_retake_photo))
                }
                Button({
                    viewModel.uploadUserPhoto(photo) { ContextCompat.getMainExecutor(context).execute(onTake) }
                }, Modifier.weight(1f), enabled = !isProcessing) { Text(stringResource(R.string.p4b_use_photo)) }
            }
        }
    }
}
