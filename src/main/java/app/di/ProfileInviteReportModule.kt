/*
 * Registers singletons for WorkManager and three Retrofit service interfaces. Each API is created
 * once, on first request, from the Retrofit instance resolved from the container. A Retrofit
 * definition must therefore be in some loaded module before any of these APIs is injected, and
 * every API shares that Retrofit's base URL and client.
 */
package app.di

import androidx.work.WorkManager
import app.invitation.AcceptInvitationUseCase
import app.invitation.DeclineInvitationUseCase
import app.invite.GuestContactProvider
import app.invite.GuestListViewModel
import app.invite.InvitationViewModel
import app.invite.InviteSettingsViewModel
import app.invite2.CreateInvite
import app.invite2.EditInvite
import app.notification.EnableNotificationUseCase
import app.profile.ProfileApi
import app.profile.usecase.ComponentAccessRolesUseCase
import app.profile.usecase.NotificationPermissionsUseCase
import app.profile.usecase.PreCallElevatorsUseCase
import app.profile.usecase.UserAccessRolesUseCase
import com.mitanix.feature_report.ui.viewmodel.CreateReportSuccessViewModel
import com.mitanix.feature_report.ui.viewmodel.CreateReportViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import remote.InviteApi
import remote.ReportApi
import report.ticket.CreateServiceTicketUseCase
import retrofit2.Retrofit

/**
 * Profile, guest invitations and facility reports: the work manager and their APIs. Their
 * use cases, repositories and view models stand in the first commit's modules (app/di, app/modules).
 */
val profileInviteReportModule = module {
    // androidContext() throws unless the Koin application was started with an Android context, so
    // this singleton only resolves after that setup.
    single { WorkManager.getInstance(androidContext()) }

    single<ReportApi> { get<Retrofit>().create(ReportApi::class.java) }
    single<InviteApi> { get<Retrofit>().create(InviteApi::class.java) }

    single<ProfileApi> { get<Retrofit>().create(ProfileApi::class.java) }
}
