/*
 * Shows a camera-permission prompt in a dialog and then a camera view. onCreateView wraps the
 * Compose content in the app theme. CameraPermissionContent decides which screen to show using a
 * local flag. The view model's progressData drives both the activity's progress indicator and a
 * spinner in this dialog. Taking a picture calls issueCard and pops this dialog off the navigation
 * back stack.
 */
package access.pin.dialog

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import app.base.BaseActivity
import com.mitanix.component_access.ui.viewmodel.AccessCameraDialogViewModel
import components.profileCameraView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.res2.StringIds
import app.res2.ThemeIds
import app.theme.SwpColorKey
import app.theme.SwpTheme
import app.theme.swpColors as getSwpColors

class AccessCameraDialogFragment : AppCompatDialogFragment() {

    // The fragment arguments, if any, are handed to the view model as its parameters.
    private val viewModel: AccessCameraDialogViewModel by viewModel(
        parameters = { arguments?.let { parametersOf(it) } ?: parametersOf() }
    )

    /**
     * The fragment's view is a ComposeView, so the whole UI is built by CameraPermissionContent
     * under SwpTheme rather than from an inflated layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            SwpTheme {
                CameraPermissionContent()
            }
        }
    }

    /**
     * The dialog's window styling comes from ThemeIds.dialogTheme instead of the fragment's
     * default theme.
     */
    override fun getTheme(): Int = ThemeIds.dialogTheme

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    private fun CameraPermissionContent() {
        // The state is remembered across recompositions, and its status is read again on each
        // Continue click.
        val cameraPermissionState: PermissionState =
            rememberPermissionState(Manifest.permission.CAMERA)

        // observeAsState yields null until the LiveData holds a value, and nothing is forwarded to
        // the activity while it is null.
        val progressData = viewModel.progressData.observeAsState()
        // This runs during composition, so the activity's progress flag is set again on every
        // recomposition, not only when the value changes.
        progressData.value?.let { progress ->
            (requireActivity() as BaseActivity).setProgressVisible(progress)
        }

        // The flag starts false, so the permission prompt is shown first; because it is not saved,
        // a recreated view starts at the prompt again.
        var showActualContent by remember { mutableStateOf(false) }

        if (!showActualContent) {
            accessAssetRequired(
                title = StringIds.permissionTitle,
                description = StringIds.permissionDescription,
                onCtaClick = { dismiss() },
                onCtaClickContinue = {
                    if (!cameraPermissionState.status.isGranted) {
                        // The flag below is set straight after launching the request, so the
                        // camera view appears without waiting for the user's answer; if permission
                        // is already granted, no request is made.
                        cameraPermissionState.launchPermissionRequest()
                    }
                    showActualContent = true
                }
            )
        } else {
            // isProcessing is true only when progress is exactly true, so both null and false
            // count as idle.
            profileCameraView(
                viewModel = viewModel,
                isProcessing = progressData.value == true,
                onReject = { dismiss() },
                onTake = {
                    viewModel.issueCard()
                    // Off the back stack at once, so the check's next dialog isn't popped with this one.
                    findNavController().popBackStack()
                }
            )

            // This uses the same test as isProcessing, so the spinner and the processing state
            // always show together.
            if (progressData.value == true) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier.size(100.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(70.dp),
                            color = getSwpColors().resolve(SwpColorKey.Indicator)
                        )
                    }
                }
            }

        }
    }
}
