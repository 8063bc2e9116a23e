/*
 * A camera screen in Compose. A front-camera controller bound to the lifecycle feeds both the
 * preview and a frame analyzer. The analyzer writes the detected faces and the upright frame size
 * into state, and the Canvas scales and mirrors them onto the preview. The photo state switches
 * the view: null shows the live preview with Back/Take buttons, a file Uri shows the decoded shot
 * with Retake/Use buttons. isProcessing disables every button except Back.
 */
package components

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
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
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.res2.AppColors
import app.vision.FaceDetector
import com.google.mlkit.vision.face.Face
import com.mitanix.component_access.ui.viewmodel.AccessCameraDialogViewModel
import com.mitanix.swp.R
import java.io.File

/**
 * The front camera's preview with a capture button; a taken photo is shown for approval, and "use photo"
 * uploads it (the view model's photo upload) and then calls [onTake]. [onReject] closes the camera.
 * The faces found in the preview (ML Kit, through app.vision.FaceDetector) are outlined on it.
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
    // Created once per composition. Binding to the lifecycle opens and closes the camera with the
    // screen, so nothing here starts or stops it.
    val controller = remember {
        LifecycleCameraController(context).apply {
            cameraSelector = androidx.camera.core.CameraSelector.DEFAULT_FRONT_CAMERA
            bindToLifecycle(lifecycleOwner)
        }
    }
    // Null while previewing. Set to the saved file's Uri once a capture finishes, which swaps both
    // the image area and the buttons.
    var photo by remember { mutableStateOf<Uri?>(null) }
    // The faces of the last analysed frame, and that frame's size as the preview shows it (upright).
    var faces by remember { mutableStateOf(emptyList<Face>()) }
    // Starts at 1×1 so the Canvas can divide by its width before the first frame has been
    // analysed.
    var frame by remember { mutableStateOf(Size(1f, 1f)) }
    // Wrapping the setup in remember installs the analyzer and its detector once, not on every
    // recomposition. The main executor means its writes to faces and frame happen on the main
    // thread.
    remember {
        val detector = FaceDetector()
        controller.setImageAnalysisAnalyzer(ContextCompat.getMainExecutor(context)) { image ->
            val upright = image.imageInfo.rotationDegrees % 180 == 0
            // At 90° or 270° the sides swap: a 640×480 frame rotated 90° is shown as 480×640.
            frame = if (upright) Size(image.width.toFloat(), image.height.toFloat()) else Size(image.height.toFloat(), image.width.toFloat())
            // The last callback closes the frame; CameraX delivers the next one to the analyzer
            // only after that.
            detector.detect(image, { found: Any? -> faces = (found as List<*>).filterIsInstance<Face>() }, { image.close() })
        }
    }
    val outline = colorResource(AppColors.colorPrimary)
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // The box is three units wide for every four high.
        Box(Modifier.fillMaxWidth().aspectRatio(3f / 4f)) {
            val taken = photo
            if (taken == null) {
                // The factory runs once, attaching the shared controller to the PreviewView.
                AndroidView({ PreviewView(it).apply { this.controller = controller } }, Modifier.fillMaxWidth())
                Canvas(Modifier.matchParentSize()) {
                    // One factor, taken from the widths, scales both axes. For example, a Canvas
                    // 360 px wide over a 480-wide frame gives 0.75.
                    val scale = size.width / frame.width
                    faces.forEach { face ->
                        val box = face.boundingBox
                        // The front camera's preview is mirrored.
                        val left = size.width - box.right * scale
                        // Left is counted from the right edge. With scale 0.75 on a 360 px Canvas,
                        // a box whose right side is at 400 starts at 360 − 300 = 60.
                        drawRect(outline, Offset(left, box.top * scale), Size(box.width() * scale, box.height() * scale), style = Stroke(1.dp.toPx()))
                    }
                }
            } else {
                // decodeFile gives null for a file it cannot read, and then the area stays empty.
                BitmapFactory.decodeFile(taken.path)?.let {
                    Image(it.asImageBitmap(), null, Modifier.fillMaxWidth(), contentScale = ContentScale.Crop)
                }
            }
        }
        Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (photo == null) {
                OutlinedButton(onReject, Modifier.weight(1f)) { Text(stringResource(R.string.access_back)) }
                Button({
                    // Every capture writes to the same cache file, replacing the previous shot.
                    val file = File(context.cacheDir, "access_photo.jpg")
                    controller.takePicture(
                        ImageCapture.OutputFileOptions.Builder(file).build(),
                        ContextCompat.getMainExecutor(context),
                        object : ImageCapture.OnImageSavedCallback {
                            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                                // Runs on the main executor, so the state change that shows the
                                // review is made on the main thread.
                                photo = Uri.fromFile(file)
                            }

                            override fun onError(exception: ImageCaptureException) {}
                        }
                    )
                }, Modifier.weight(1f), enabled = !isProcessing) { Text(stringResource(R.string.access_take_photo)) }
            } else {
                // Going back to the preview only clears photo; the controller and analyzer stay as
                // they were.
                OutlinedButton({ photo = null }, Modifier.weight(1f), enabled = !isProcessing) {
                    Text(stringResource(R.string.access_retake_photo))
                }
                Button({
                    // onTake is posted to the main executor, so it runs on the main thread
                    // whichever thread the upload callback comes back on.
                    viewModel.uploadUserPhoto(photo) { ContextCompat.getMainExecutor(context).execute(onTake) }
                }, Modifier.weight(1f), enabled = !isProcessing) { Text(stringResource(R.string.access_use_photo)) }
            }
        }
    }
}
