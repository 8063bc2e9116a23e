/*
 * Shows the developer mode settings screen inside a tabbed screen and confirms risky toggles with
 * a dialog. Koin supplies the view model, with the fragment's arguments passed through when there
 * are any. Once the view exists, the fragment binds the app bar and watches the view model's
 * dialog event. Each event opens a confirmation dialog. Its two buttons write the pseudo id flag
 * back through the view model, so the choice is stored only after the user answers.
 */
package com.mitanix.swp.ui.fragment

import analytics.ScreenName
import android.os.Bundle
import android.view.View
import app.dialog.buildContextDialog
import dialogs.Dialog2
import app.tabs.TabbedScreen
import app.ui.databinding.DeveloperModeBinding
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.swp.R
import com.mitanix.swp.ui.viewmodel.DeveloperModeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DeveloperModeFragment : BaseFragment<DeveloperModeBinding>(R.layout.developer_mode_fragment), TabbedScreen {

    /**
     * Koin gets the arguments bundle as its sole parameter when the fragment has arguments, and an
     * empty parameter list otherwise.
     */
    override val viewModel: DeveloperModeViewModel by viewModel(parameters = {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    })
    override val screenName: ScreenName = DeveloperModeTagProvider()
    override val titleResId: Int = R.string.developer_mode

    override fun onStart() {
        super.onStart()
        // The app bar listener is registered on every start, after the base class has run its own
        // start logic.
        registerAppBarListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindAppBar(view)
        // One ConfirmDialogAction is created here, and its show method is bound as the observer;
        // tying it to viewLifecycleOwner stops observation when the view is destroyed.
        viewModel.getDialogEvent().observe(viewLifecycleOwner, ConfirmDialogAction()::show)
    }

    private inner class ConfirmDialogAction {
        fun show(dialogEvent: Any?) {
            // The event payload is ignored, and each event builds and shows a fresh dialog.
            requireActivity().buildContextDialog(
                getString(R.string.option_title),
                getString(R.string.pseudo_id_option_dialog_message),
                false,
                positive = Triple(getString(R.string.apply_and_restart_label),
                    R.drawable.ic_warning,
                    EnableOptionCallback()
                        ),
                negative = Triple(
                    getString(R.string.cancel_label), R.drawable.ic_close, DisableOptionCallback()
                )).show()
        }

        /**
         * Cancelling writes false, so a switch just turned on goes back to off in both storage and
         * the bound LiveData.
         */
        private inner class DisableOptionCallback: (Dialog2?) -> Unit {
            override fun invoke(dialog: Dialog2?) {
            viewModel.setPseudoIdEnabled(false)
            dialog?.dismiss()
            }
        }

        private inner class EnableOptionCallback: (Dialog2?) -> Unit {
            override fun invoke(dialog: Dialog2?) {
                viewModel.setPseudoIdEnabled(true)
                dialog?.dismiss()
            }
        }

    }

    /**
     * Gives the analytics layer a fixed screen name for this fragment.
     */
    private class DeveloperModeTagProvider : ScreenName {
        override val name: String = "DeveloperMode"
    }
}
