/*
 * Declares a fragment that only binds a layout, a view model and an analytics screen name, leaving
 * all behavior to BaseFragment and the view model.
 */
package com.mitanix.feature_profile.ui.view

import app.analytics.events3.ScreenType
import analytics.ScreenName
import app.profile.binding.AbstractSpecialOfferPermissionBinding
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.swp.R
import com.mitanix.feature_profile.ui.viewmodel.SpecialOfferPermissionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SpecialOfferPermissionFragment :
    BaseFragment<AbstractSpecialOfferPermissionBinding>(R.layout.special_offer_permission_fragment) {
    /**
     * The arguments bundle, if any, becomes the view model's parameter; otherwise it gets empty
     * parameters.
     */
    override val viewModel by viewModel<SpecialOfferPermissionViewModel> { arguments?.let { parametersOf(it) } ?: parametersOf() }

    override val screenName: ScreenName = ScreenType.SpecialOfferPermission
}
