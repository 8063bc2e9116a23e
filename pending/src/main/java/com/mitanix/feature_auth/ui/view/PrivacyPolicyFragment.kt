package com.mitanix.feature_auth.ui.view

import android.os.Bundle
import android.view.View
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.view.OfflineScreenView
import com.mitanix.feature_auth.R
import com.mitanix.feature_auth.databinding.FragmentPrivacyPolicyBinding
import com.mitanix.feature_auth.ui.viewmodel.PrivacyPolicyViewModel
import common.ScreenName
import common.buildDialog
import config.ScreenConfig
import dialogs.AppDialog
import markdown.buildMarkdown
import markdown.createScrollLinkHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.emptyParametersHolder
import org.koin.core.parameter.parametersOf
import screenstate.ScreenStateDelegate

class PrivacyPolicyFragment : BaseFragment<FragmentPrivacyPolicyBinding>(
    R.layout.fragment_privacy_policy
), ScreenStateDelegate {
    // Fragment arguments, if any, are handed to the view model as injection parameters
    override val viewModel: PrivacyPolicyViewModel by viewModel {
        arguments?.let { parametersOf(it) } ?: emptyParametersHolder()
    }

    override val screen: ScreenConfig.Style = ScreenConfig.Style.DEFAULT

    private var dialog: AppDialog? = null
    /**
     * Lazy because it needs the context and binding, which exist only once the view is created.
     */
    private val presenter by lazy {
        buildMarkdown(
            requireContext(),
            createScrollLinkHandler(
                requireContext(),
                binding.txtContent,
                binding.scrollViewContent
            )
        )
    }

    /**
     * Captured on first access, so it must not be read before the view exists.
     */
    override val rootView by lazy { view }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed with the view so the dialog does not outlive the fragment's window.
        dialog?.dismiss()
    }

    private fun observeViewModel() {
        viewModel.loadingState().observe(viewLifecycleOwner) {
            // The retry action hides the loading state before asking the view model to load again.
            showLoading(it) {
                showLoading(false)
                viewModel.reload()
            }
        }
        viewModel.dialogMessage().observe(viewLifecycleOwner) {
            it.first.let { title ->
                if (!title.isNullOrBlank() && dialog == null) {
                    dialog = requireActivity().buildDialog(
                        title = title,
                        msg = it.second,
                        isCancelable = false,
                        okButton = Triple(
                            getString(R.string.dialog_ok),
                            R.color.dialog_button_text,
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
        // Registered before the observers so offline handling is tied to this view's lifecycle.
        showOfflineScreen(
            viewLifecycleOwner, OfflineScreenView.OfflineScreenType.ONLY_OFFLINE_SCREEN, ScreenName.PRIVACY_POLICY
        )
        observeViewModel()
        viewModel.privacyPolicyText().observe(viewLifecycleOwner) { markdownText ->
            markdownText?.let {
                presenter.setMarkdown(binding.txtContent, it)
            }
        }
    }
}
