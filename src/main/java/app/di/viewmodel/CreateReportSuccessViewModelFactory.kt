package app.di.viewmodel

import com.mitanix.feature_report.ui.viewmodel.CreateReportSuccessViewModel
import org.koin.core.definition.Definition

/**
 * The sent facility report: the definition that ViewModelModule names (the first commit's
 * viewModel of di/ViewModelModule.kt).
 */
internal val CreateReportSuccessViewModelFactory: Definition<CreateReportSuccessViewModel> =
    { CreateReportSuccessViewModel(reportNavigator = get()) }
