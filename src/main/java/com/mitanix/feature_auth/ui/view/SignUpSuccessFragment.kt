/*
 * Declares a fragment with no behaviour of its own: it gives BaseFragment a binding id, a
 * Koin-resolved SignUpSuccessViewModel built from any fragment arguments, and an analytics screen
 * label.
 */
package com.mitanix.feature_auth.ui.view

import app.databinding4.AbstractSignUpSuccessFragmentBinding
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.feature_auth.ui.viewmodel.SignUpSuccessViewModel
import auth.BindingIds
import analytics.AnalyticsLabel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SignUpSuccessFragment : BaseFragment<AbstractSignUpSuccessFragmentBinding>(BindingIds.signUpSuccess) {

    // The fragment arguments, if any, are handed to the view-model as parameters.
    override val viewModel: SignUpSuccessViewModel by viewModel {
        // When arguments are null, an empty parameter list is passed instead, so the view-model is
        // resolved either way.
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }

    override val screenName = AnalyticsLabel.SignUpSuccess
}
