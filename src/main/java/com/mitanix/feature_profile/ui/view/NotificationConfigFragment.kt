/*
 * Shows one switch for each notification permission in the view model's config. The whole set of
 * switches is rebuilt from scratch every time the config emits. Each switch starts from the
 * permission's enabled state and title. Toggling a switch sends that permission and its new state
 * back to the view model. Observation follows the view's lifecycle.
 */
package com.mitanix.feature_profile.ui.view

import analytics.ScreenName
import android.os.Bundle
import android.view.View
import com.google.android.material.switchmaterial.SwitchMaterial
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.feature_profile.ui.viewmodel.NotificationConfigViewModel
import app.profile.binding.AbstractNotificationConfigBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import res.BindingIds
import app.analytics.events3.ScreenType

class NotificationConfigFragment :
    BaseFragment<AbstractNotificationConfigBinding>(BindingIds.notificationConfig) {

    override val viewModel by viewModel<NotificationConfigViewModel>(
        parameters = { arguments?.let { parametersOf(it) } ?: parametersOf() }
    )
    override val screenName: ScreenName = ScreenType.NotificationConfig

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.config.observe(viewLifecycleOwner) { data ->
            binding.contentLayout.removeAllViews()
            data?.forEach { permission ->
                val switchMaterial = (
                        layoutInflater.inflate(
                            BindingIds.notificationSwitch,
                            null
                        ) as SwitchMaterial)
                        .apply {
                            // Set before the listener is attached, so the initial value does not
                            // call updateNotificationPermission.
                            isChecked = permission.isEnabled
                            // When the title is null, the text from the layout stays.
                            permission.title?.let {
                                text = it
                            }
                            // The listener captures this emission's permission object.
                            setOnCheckedChangeListener { _, isChecked ->
                                viewModel.updateNotificationPermission(permission, isChecked)
                            }
                        }
                binding.contentLayout.addView(
                    switchMaterial
                )
            }
        }
    }

}
