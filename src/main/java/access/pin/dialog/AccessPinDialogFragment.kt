package access.pin.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.compose.ui.res.stringResource
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.mitanix.component_access.ui.viewmodel.AccessPinDialogViewModel
import com.mitanix.component_access.ui.viewmodel.SetNewAccessPinDialogViewModel
import com.mitanix.library_access.SharryAccess
import formatting.formatText
import app.res2.StringIds
import app.res2.ThemeIds
import app.theme.SwpTheme

////////////////////////////////////////////////////////////////////////////
// AccessPinDialogFragment
// ---------------------
// Container Fragment for the access PIN dialogs.
////////////////////////////////////////////////////////////////////////////
class AccessPinDialogFragment : AppCompatDialogFragment() {

    /**
     * View model comes from the project's own viewModel() delegate, so its scope and lifetime
     * follow that helper rather than the plain androidx delegates.
     */
    private val viewModel: AccessPinDialogViewModel by viewModel { parametersOf(requireArguments()) }

    // Submits the new PIN to the backend (the user's access PIN).
    private val newPinViewModel: SetNewAccessPinDialogViewModel by viewModel()

    override fun getTheme() = ThemeIds.dialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is built in code rather than inflated, so the container and inflater go unused
        // and the dialog's whole content is the Compose tree.
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            SwpTheme {
                AccessPinContent()
            }
        }
        return composeView
    }

    @Composable
    private fun AccessPinContent() {
        // The observed value is discarded; progress changes still recompose this content but drive
        // no visible state here.
        viewModel.progressData.observeAsState()
        // Held with remember only, so after a configuration change or process restore the dialog
        // starts again on the asset-required step.
        var isPinLayoutVisible by remember { mutableStateOf(false) }

        // Two steps: the asset notice first, then PIN setup once the user continues; cancel on
        // either step dismisses.
        if (!isPinLayoutVisible) {
            accessAssetRequired(
                title = StringIds.assetRequiredTitle,
                description = StringIds.assetRequiredDescription,
                onCtaClick = {
                    dismiss()
                },
                onCtaClickContinue = {
                    isPinLayoutVisible = true
                }
            )
        } else {
            setUpYourPinLayout(
                viewModel = viewModel,
                statusBarNote = StringIds.setUpPinStatusBarNote,
                title = StringIds.setUpPinTitle,
                headerIcon = formatText(stringResource(StringIds.setUpPinHeaderText)),
                onCtaClick = {
                    dismiss()
                },
                onNextCtaClick = {
                    newPinViewModel.setPin(viewModel.pin)
                    // The card check goes on once the backend has the PIN (unless the dialog has gone
                    // meanwhile); on a failure, which the view model shows, the dialog stays and the
                    // PIN is not kept.
                    newPinViewModel.updatePin({
                        if (isAdded) {
                            viewModel.checkPin()
                            // Off the back stack at once, so the check's next dialog isn't popped with this one.
                            findNavController().popBackStack()
                        }
                    }, { SharryAccess.userCardPin = null })
                }
            )
        }

        // Keyed on the view model, so observeEvents starts once per composition and is cancelled
        // when the content leaves composition.
        LaunchedEffect(viewModel) {
            viewModel.refresh()
        }
    }
}
