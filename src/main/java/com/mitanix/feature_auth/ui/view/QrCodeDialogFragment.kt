/*
 * Shows either a camera QR scanner or a web page that scans, chosen once by whether the view model
 * has a web address, inside the fragment's compose container. In scanner mode the back camera's
 * frames go through ML Kit, and each code read goes through onCodeScanned to the view model; a
 * non-null unknown code from the view model shows a hint. In web mode the page runs JavaScript and
 * may use the camera only when its origin matches the given address. The toolbar's back arrow
 * dismisses the dialog.
 */
package com.mitanix.feature_auth.ui.view

import analytics.AnalyticsLabel
import analytics.ScreenName
import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.databinding4.QrCodeBinding
import app.theme.SwpTheme
import auth.BindingIds
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.mitanix.baseapp.ui.view.fragment.BaseDialogFragment
import com.mitanix.feature_auth.ui.viewmodel.QrCodeViewModel
import com.mitanix.swp.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Scans a QR code with the back camera and hands each code read to the view model, which follows
 * a sign-in link. Given a web address, the dialog shows that outside scanner page instead.
 */
class QrCodeDialogFragment : BaseDialogFragment<QrCodeBinding>(BindingIds.qrCode) {

    /**
     * The fragment arguments, when present, are passed to the view model as its parameters;
     * without arguments it gets none.
     */
    override val viewModel: QrCodeViewModel by viewModel(
        parameters = { arguments?.let { parametersOf(it) } ?: parametersOf() }
    )

    /**
     * The label under which this dialog is reported to analytics.
     */
    override val screenName: ScreenName = AnalyticsLabel.QrCodeDialog

    /** What the scanner calls with the text of every QR code it reads. */
    val onCodeScanned: (String) -> Unit = { code -> viewModel.onCodeScanned(code) }

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    private fun renderScanner() {
        // Holds the camera permission's state; it changes when the user answers, and the scanner
        // then recomposes into the preview branch.
        val camera = rememberPermissionState(Manifest.permission.CAMERA)
        // Null while the view model has no unreadable code to report; any non-null value shows the
        // hint at the bottom, over the preview or the permission text.
        val unknownCode by viewModel.getUnknownCode().observeAsState()
        Box(Modifier.fillMaxSize()) {
            if (camera.status.isGranted) {
                cameraPreview()
            } else {
                // Asked once when the scanner shows; a refusal leaves the hint.
                LaunchedEffect(Unit) { camera.launchPermissionRequest() }
                Text(stringResource(R.string.qr_code_camera_needed), Modifier.align(Alignment.Center).padding(24.dp))
            }
            // The hint is drawn in the same Box as the preview or the permission text, so it
            // overlays either one.
            if (unknownCode != null) {
                Text(stringResource(R.string.qr_code_unknown), Modifier.align(Alignment.BottomCenter).padding(24.dp))
            }
        }
    }

    /** The back camera's preview; ML Kit reads the QR codes of the analysed frames. */
    @androidx.annotation.OptIn(markerClass = [ExperimentalGetImage::class])
    @Composable
    private fun cameraPreview() {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // remember keeps one controller, scanner and analyzer for as long as the preview stays in
        // composition, so recomposing does not bind the camera again.
        val controller = remember {
            // Limiting the scanner to QR codes means every other barcode format in a frame is
            // ignored.
            val scanner = BarcodeScanning.getClient(
                BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
            )
            LifecycleCameraController(context).apply {
                cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                // The analyzer runs on the main thread, so onCodeScanned and the view model are
                // called there too. Every frame must be closed on every path, or the camera stops
                // delivering new frames to analyse.
                setImageAnalysisAnalyzer(ContextCompat.getMainExecutor(context)) { image ->
                    val frame = image.image
                    // A frame with no image behind it cannot be scanned, so it is only closed.
                    if (frame == null) {
                        image.close()
                    } else {
                        // The rotation lets ML Kit read the frame upright. Of the codes found, the
                        // first with a raw value is passed on, so a frame that holds no readable
                        // code passes nothing. A code kept in view is passed again for each frame.
                        // The complete listener closes the frame after both success and failure.
                        scanner.process(InputImage.fromMediaImage(frame, image.imageInfo.rotationDegrees))
                            .addOnSuccessListener { codes -> codes.firstNotNullOfOrNull { it.rawValue }?.let(onCodeScanned) }
                            .addOnCompleteListener { image.close() }
                    }
                }
                // Binding to the composition's lifecycle owner starts the camera while that owner
                // is started and stops it when it stops.
                bindToLifecycle(lifecycleOwner)
            }
        }
        // The preview view only displays what the remembered controller captures; frames for
        // analysis come through the analyzer set above.
        AndroidView({ PreviewView(it).apply { this.controller = controller } }, Modifier.fillMaxSize())
    }

    @Composable
    private fun renderWebScanner(webUrl: String) {
        AndroidView(factory = { context ->
            WebView(context).apply {
                // A plain WebViewClient keeps the page's own links loading inside this WebView.
                webViewClient = WebViewClient()
                // The page scans with the camera, which the app holds.
                webChromeClient = object : WebChromeClient() {
                    override fun onPermissionRequest(request: PermissionRequest) {
                        // The page address is parsed again on each request, and only its scheme,
                        // host and port are used.
                        val page = Uri.parse(webUrl)
                        val origin = request.origin
                        // All three parts must match. If neither address names a port, both ports
                        // read -1 and still match, so a page on the same scheme and host is
                        // granted, while a request from any other origin is denied.
                        if (origin.scheme == page.scheme && origin.host == page.host && origin.port == page.port) {
                            // Only video capture is granted, even when the request also names
                            // other resources.
                            request.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                        } else {
                            request.deny()
                        }
                    }
                }
                // The page scans with script, so JavaScript and DOM storage are on, and media may
                // play without a tap so the camera stream can start by itself.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.mediaPlaybackRequiresUserGesture = false
                loadUrl(webUrl)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            toolbar.setNavigationOnClickListener { dismiss() }

            composeContainer.setContent {
                SwpTheme {
                    // Read once when the content is composed; a null address falls back to the
                    // camera scanner.
                    val webUrl = viewModel.getWebUrl()
                    if (webUrl != null) renderWebScanner(webUrl) else renderScanner()
                }
            }
        }
    }
}
