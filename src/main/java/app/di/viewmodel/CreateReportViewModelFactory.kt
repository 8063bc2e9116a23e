package app.di.viewmodel

import com.mitanix.feature_report.ui.viewmodel.CreateReportViewModel
import org.koin.core.definition.Definition

/**
 * The facility report form: the definition that ViewModelModule names (the first commit's
 * viewModel of di/ViewModelModule.kt).
 */
internal val CreateReportViewModelFactory: Definition<CreateReportViewModel> =
    { CreateReportViewModel(appStateRepository = get(), signedInUserRepository = get(), reportNavigator = get(), createReportUseCase = get(), firebaseAnalytics = get(), sitesLocationRepository = get()) }
