package app.di

import androidx.work.WorkManager
import app.invitation.AcceptInvitationUseCase
import app.invitation.DeclineInvitationUseCase
import app.invite.GuestContactProvider
import app.invite.GuestInviteCache
import app.invite.GuestListViewModel
import app.invite.InvitationViewModel
import app.invite.InviteSettingsViewModel
import app.invite2.CreateInvite
import app.invite2.EditInvite
import com.mitanix.feature_invite.ui.viewmodel.AddGuestViewModel
import com.mitanix.feature_invite.ui.viewmodel.InviteGuestFinishedViewModel
import com.mitanix.feature_invite.ui.viewmodel.InviteGuestViewModel
import android.os.Bundle
import app.notification.EnableNotificationUseCase
import app.profile.ProfileApi
import app.profile.usecase.ComponentAccessRolesUseCase
import app.profile.usecase.NotificationPermissionsUseCase
import app.profile.usecase.PreCallElevatorsUseCase
import app.profile.usecase.UserAccessRolesUseCase
import com.mitanix.feature_profile.ui.viewmodel.MyInvitationListViewModel
import com.mitanix.feature_profile.ui.viewmodel.EditMyProfileViewModel
import com.mitanix.feature_profile.ui.viewmodel.MyProfileViewModel
import com.mitanix.feature_profile.ui.viewmodel.NotificationConfigViewModel
import com.mitanix.feature_profile.ui.viewmodel.ProfileViewModel
import com.mitanix.feature_profile.ui.viewmodel.SpecialOfferPermissionViewModel
import com.mitanix.feature_report.ui.viewmodel.CreateReportSuccessViewModel
import com.mitanix.feature_report.ui.viewmodel.CreateReportViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import remote.InviteApi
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
    single<InviteApi> { get<Retrofit>().create(InviteApi::class.java) }
    single { GuestInviteCache(get()) }
    // Without a bundle (the inviteGuest deep link) the screen opens in edit mode with invitationId 0.
    viewModel { params ->
        val bundle = params.getOrNull<Bundle>()
        InviteGuestViewModel(
            showOnlyMode = bundle?.getBoolean("showOnlyMode") ?: false,
            invitationId = bundle?.getLong("invitationId") ?: 0L,
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
    viewModel { AddGuestViewModel(get(), get(), get(), get(), get()) }
    viewModel { InviteGuestFinishedViewModel(get(), get()) }

    single<ProfileApi> { get<Retrofit>().create(ProfileApi::class.java) }
    viewModel { NotificationConfigViewModel(get(), get(), get()) }
    viewModel { SpecialOfferPermissionViewModel(get(), get(), get(), get(), get()) }
    viewModel { (bundle: Bundle) -> ProfileViewModel(bundle.getString("profileJson"), get(), get()) }
    viewModel { MyProfileViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { EditMyProfileViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { MyInvitationListViewModel(get(), get(), get(), get(), get()) }
}
