package app.di

import androidx.work.WorkManager
import com.mitanix.feature_report.ui.viewmodel.CreateReportSuccessViewModel
import com.mitanix.feature_report.ui.viewmodel.CreateReportViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import remote.ReportApi
import report.ticket.CreateServiceTicketUseCase
import retrofit2.Retrofit

/**
 * Profile, guest invitations and facility reports (part P8): their APIs, use cases and view
 * models. The navigators come from the shell's navigator.
 */
val profileInviteReportModule = module {
    single { WorkManager.getInstance(androidContext()) }

    single<ReportApi> { get<Retrofit>().create(ReportApi::class.java) }
    viewModel { CreateReportViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { CreateReportSuccessViewModel(get()) }
}
