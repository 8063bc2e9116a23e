/*
 * Shows a privacy policy screen whose body text is markdown from the view model, with links
 * handled by a handler bound to the body text and scroll views. The accepted state drives the
 * offline screen, and a non-blank title from the button texts opens a non-cancelable dialog. All
 * observers are tied to the view lifecycle and registered in onViewCreated after the offline
 * screen is initialized. The dialog reference lives on the fragment rather than the view and is
 * dismissed when the view is destroyed.
 */
package com.mitanix.feature_auth.ui.view

import android.os.Bundle
import android.view.View
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.fragment.viewScoped
import com.mitanix.baseapp.ui.view.view.OfflineScreenView
import app.databinding4.PrivacyPolicyBinding
import auth.AppStrings
import auth.BindingIds
import auth.DrawableIds
import com.mitanix.feature_auth.ui.viewmodel.PrivacyPolicyViewModel
import analytics.AnalyticsLabel
import app.dialog.FeatureType
import app.dialog.buildDialog
import dialogs.ActivityDialog
import app.ui.linkify.buildMarkdown
import app.ui.linkify.createScrollLinkHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.emptyParametersHolder
import org.koin.core.parameter.parametersOf
import app.fragment.OfflineScreenHost

internal class PrivacyPolicyFragment : BaseFragment<PrivacyPolicyBinding>(
    BindingIds.privacyPolicy
), OfflineScreenHost {
    // Fragment arguments, if any, are handed to the view model as injection parameters
    override val viewModel: PrivacyPolicyViewModel by viewModel {
        arguments?.let { parametersOf(it) } ?: emptyParametersHolder()
    }

    override val screenName = AnalyticsLabel.PrivacyPolicy

    /**
     * Assigned only when a dialog is built and never cleared here, so after the first one this
     * fragment instance builds no other, even across view recreation.
     */
    private var dialog: ActivityDialog? = null
    /**
     * Built on first use for each view, because it needs the context and binding, which exist only
     * once the view is created, and its link handler holds that view's text and scroll views.
     */
    private val presenter by viewScoped {
        buildMarkdown(
            requireContext(),
            createScrollLinkHandler(
                requireContext(),
                binding.bodyText,
                binding.contentScroll
            )
        )
    }

    /**
     * Read on each access, so it is the current view, and null while there is none.
     */
    override val hostView: View? get() = view

    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.dismiss()
    }

    private fun observeViewModel() {
        viewModel.getAcceptedState().observe(viewLifecycleOwner) {
            // The accepted value goes to updateOfflineState with a retry block, which clears the
            // offline state before asking the view model to refresh.
            updateOfflineState(it) {
                updateOfflineState(false)
                viewModel.refresh()
            }
        }
        viewModel.getButtonTexts().observe(viewLifecycleOwner) {
            it.first.let { title ->
                if (!title.isNullOrBlank() && dialog == null) {
                    dialog = requireActivity().buildDialog(
                        title = title,
                        message = it.second,
                        cancelable = false,
                        positive = Triple(
                            getString(AppStrings.dialogButton),
                            DrawableIds.dialogButton,
                            {
                            }
                        )
                    ).also { dialog ->
                        dialog.show()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before observeViewModel, so the offline screen is set up before any accepted-state
        // update reaches it.
        initOfflineScreen(
            viewLifecycleOwner, OfflineScreenView.OfflineScreenType.ONLY_OFFLINE_SCREEN, FeatureType.PRIVACY_POLICY
        )
        observeViewModel()
        viewModel.getTitleText().observe(viewLifecycleOwner) { markdownText ->
            markdownText?.let {
                presenter.setMarkdown(binding.bodyText, it)
            }
        }
    }
}
