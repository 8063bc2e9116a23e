package com.mitanix.feature_auth.ui.view

import android.os.Bundle
import android.view.View
import android.view.View.OnFocusChangeListener
import app.databinding4.AbstractSignUpFragmentBinding
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.feature_auth.ui.viewmodel.SignUpViewModel
import auth.BindingIds
import analytics.AnalyticsLabel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Sign-up form screen; the binding layout is chosen by BindingIds.signUp and errors from the
 * view-model are shown on the name field.
 */
class SignUpFragment : BaseFragment<AbstractSignUpFragmentBinding>(BindingIds.signUp) {

    // The fragment arguments, if any, are handed to the view-model as parameters.
    override val viewModel: SignUpViewModel by viewModel {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }

    override val screenName = AnalyticsLabel.SignUp

    /** Triggers sign-up using the current input values. */
    private fun submit() =
        viewModel.signUp(
            binding.nameInput.text.toString(),
            binding.emailInput.text.toString(),
        )

    /** Wires button and focus listeners. */
    private fun bindListeners() {
        binding.submitButton.setOnClickListener { onContinueClick(it) }
        // One listener is shared by both inputs, so either gaining focus triggers the same scroll.
        val focusChangeListener = OnFocusChangeListener(::onFocusChanged)
        binding.nameInput.onFocusChangeListener = focusChangeListener
        // This is attached to the email layout, not the email input, so focus on the inner text
        // field may not reach it.
        binding.emailLayout.onFocusChangeListener = focusChangeListener
    }

    /** Handles continue button click to submit the form. */
    private fun onContinueClick(view: View) {
        submit()
    }

    /** Scrolls the content to the end shortly after a field gains focus. */
    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            val scrollView = binding.scrollView
            // The 300 ms delay lets layout changes, such as the keyboard opening, settle first;
            // Int.MAX_VALUE scrolls past the end and is clamped to the bottom.
            scrollView.postDelayed({ binding.scrollView.smoothScrollTo(Int.MAX_VALUE, Int.MAX_VALUE) }, 300)
        }
    }

    /** Updates the name field's error text whenever the view-model's error changes. */
    private fun observeErrors() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed; a null id
        // clears the error text.
        viewModel.getErrorMessage().observe(viewLifecycleOwner) { errorResId ->
            binding.nameLayout.error = errorResId?.let { getString(it) }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the binding is already available to the listeners and observers.
        bindListeners()
        observeErrors()
    }
}
