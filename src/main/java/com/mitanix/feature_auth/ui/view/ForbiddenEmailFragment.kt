/*
 * Declares a screen fragment bound to ForbiddenEmailBinding. Koin resolves its view model with the
 * fragment's arguments bundle, or with no parameters when there are none, and the fragment reports
 * itself under the ForbiddenScreen analytics label.
 */
package com.mitanix.feature_auth.ui.view

import analytics.AnalyticsLabel
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.feature_auth.ui.viewmodel.ForbiddenEmailViewModel
import app.databinding4.ForbiddenEmailBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import auth.BindingIds

class ForbiddenEmailFragment : BaseFragment<ForbiddenEmailBinding>(BindingIds.FORBIDDEN_EMAIL_FRAGMENT) {

    override val viewModel: ForbiddenEmailViewModel by viewModel(parameters = {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    })

    override val screenName: AnalyticsLabel.ForbiddenScreen = AnalyticsLabel.ForbiddenScreen
}
