package di

import com.mitanix.feature_report.ui.viewmodel.CreateReportSuccessViewModel
import com.mitanix.feature_report.ui.viewmodel.CreateReportViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel { CreateReportViewModel(appStateRepository = get(), signedInUserRepository = get(), reportNavigator = get(), createReportUseCase = get(), firebaseAnalytics = get(), sitesLocationRepository = get()) }
    viewModel { CreateReportSuccessViewModel(reportNavigator = get()) }
}
