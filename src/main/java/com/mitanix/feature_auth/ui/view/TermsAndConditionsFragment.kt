package com.mitanix.feature_auth.ui.view

import android.os.Bundle
import android.view.View
import app.databinding4.TermsAndConditionsBinding
import app.dialog.FeatureType
import app.dialog.buildDialog
import app.ui.linkify.buildMarkdown
import app.ui.linkify.createScrollLinkHandler
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.fragment.viewScoped
import com.mitanix.baseapp.ui.view.view.OfflineScreenView.OfflineScreenType
import com.mitanix.feature_auth.ui.viewmodel.TermsAndConditionsViewModel
import app.fragment.OfflineScreenHost
import dialogs.ActivityDialog
import io.noties.markwon.Markwon
import auth.AppStrings
import auth.BindingIds
import auth.DrawableIds
import analytics.AnalyticsLabel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TermsAndConditionsFragment : BaseFragment<TermsAndConditionsBinding>(BindingIds.termsAndConditions), OfflineScreenHost {

    // The fragment arguments, if any, are handed to the view-model as parameters.
    override val viewModel: TermsAndConditionsViewModel by viewModel {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }

    override val screenName = AnalyticsLabel.Terms

    /**
     * Read on each access so it always returns the current view; reading it before the view exists throws.
     */
    override val hostView: View get() = requireView()

    /**
     * Built on first use for each view, which happens only after the view is created because it
     * reads the binding; its link handler holds that view's text and scroll views.
     */
    private val termsHelper: Markwon by viewScoped {
        buildMarkdown(
            requireContext(),
            createScrollLinkHandler(
                requireContext(),
                binding.bodyText,
                binding.scrollView,
            ),
        )
    }

    // Currently open dialog.
    // Keep a reference so we can dismiss it if the view is destroyed.
    private var dialog: ActivityDialog? = null

    /** Subscribes to the accepted flag and popup-content LiveData. */
    private fun observeDialogs() {
        // Observe the accepted flag (the binding's Accept follows it; it is no offline state, the
        // offline notice follows the connection): once it has come the terms have loaded, so the
        // loading stops
        viewModel.isAccepted.observe(viewLifecycleOwner) {
            viewModel.progressData.value = false
        }
        // Observe when a custom dialog should be displayed (title/body)
        viewModel.popupContent.observe(viewLifecycleOwner) { (titleRes, bodyRes) ->
            if (titleRes != null && !titleRes.isBlank() && dialog == null) {
                // The dialog reference is never cleared after dismissal, so later popup content is
                // not shown while this instance lives.
                dialog = requireActivity().buildDialog(
                    titleRes,
                    bodyRes,
                    false,
                    positive = Triple(getString(AppStrings.dialogButton), DrawableIds.dialogButton) {},
                ).also { it.show() }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Only the offline screen is configured here, tied to the view lifecycle.
        initOfflineScreen(
            viewLifecycleOwner,
            OfflineScreenType.ONLY_OFFLINE_SCREEN,
            FeatureType.TERMS_AND_CONDITIONS,
        )
        observeDialogs()
        // Null text is skipped, so the content keeps its last rendered value.
        viewModel.title.observe(viewLifecycleOwner) { text ->
            text?.let {
                termsHelper.setMarkdown(
                    binding.bodyText,
                    text,
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ensure any shown dialog is dismissed when the view is destroyed
        dialog?.dismiss()
    }
}
