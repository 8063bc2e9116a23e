/*
 * Shows a plain informational dialog that tells the user the app was updated. Both the toolbar
 * navigation and the update button simply close the dialog. The screen name is a fixed tag, and
 * the view model receives the fragment arguments but is otherwise unused here.
 */
package com.mitanix.component_access.ui.view.fragment

import android.os.Bundle
import android.view.View
import analytics.ScreenName
import com.mitanix.swp.R
import app.ui.binding.UpdatedAppDialogBindingBase as UpdatedAppDialogBinding
import com.mitanix.baseapp.ui.view.fragment.BaseDialogFragment
import com.mitanix.component_access.ui.viewmodel.UpdatedAppViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class UpdatedAppDialogFragment : BaseDialogFragment<UpdatedAppDialogBinding>(R.layout.dialog_updated_app) {

    /**
     * The name always returns the fixed tag "UpdatedApp".
     */
    override val screenName: ScreenName = object : ScreenName {
        private val tagValue = "UpdatedApp"

        override val name get() = tagValue
    }

    // The fragment arguments, if any, are handed to the view model as parameters
    override val viewModel: UpdatedAppViewModel by viewModel(
        parameters = { arguments?.let { parametersOf(it) } ?: parametersOf() }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        // The update button triggers nothing beyond closing the dialog.
        binding.updateButton.setOnClickListener { dismiss() }
    }
}
