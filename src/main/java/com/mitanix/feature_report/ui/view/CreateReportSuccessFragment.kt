/*
 * Shows the report-sent screen, getting its view model from Koin with the fragment's arguments and
 * tagging the screen as the ReportSent step.
 */
package com.mitanix.feature_report.ui.view

import com.mitanix.swp.R
import app.report.databinding.CreateReportSuccessBinding
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.feature_report.ui.viewmodel.CreateReportSuccessViewModel
import events.ReportStep
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CreateReportSuccessFragment: BaseFragment<CreateReportSuccessBinding>(R.layout.create_report_success_fragment) {

    // Fragment arguments are handed to the view model as injection parameters
    override val viewModel: CreateReportSuccessViewModel by viewModel {
        // With no arguments an empty parameter set is passed, so the view model is still created.
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }
    override val screenName = ReportStep.ReportSent

}
