/*
 * Assembles the main dashboard view model for one dashboard tab. The tab and two display flags
 * come from a Bundle passed as the first Koin parameter. The tab then picks named per-dashboard
 * instances of DashboardViewModel2 and DashboardViewModel3, while every other collaborator is a
 * binding fetched from the scope by type alone. All of them are resolved into locals first and
 * then passed to the constructor by argument name.
 */
package app.di.viewmodel

import android.os.Bundle
import app.access.badge.ParkingReservationCanceller
import app.access.badge.ReleaseParkingInteractor
import app.dashboard.DashboardViewModel2
import app.dashboard.DashboardViewModel3
import navigator.DashboardNavigator
import app.invite.InvitationViewModel
import app.invitation.AcceptInvitationUseCase
import app.invitation.DeclineInvitationUseCase
import app.model.ScreenTab
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.reservation3.CancelReservation

import access.cards.AccessStatusViewModel
import access.cards.CardFormatViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.feature_dashboard.ui.viewmodel.MainboardViewModel
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object MainboardViewModelFactory : Function2<Scope, ParametersHolder, MainboardViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainboardViewModel {
        val (bundle: Bundle) = parameters
        // A missing or non-ScreenTab "dashboardType" fails this cast. Nothing after it can run
        // without the value, because the tab name forms the qualifiers used below.
        val dashboardType = bundle.getSerializable("dashboardType") as ScreenTab
        // getBoolean returns false for an absent key, so both display flags are off when the
        // caller omits them.
        val showToolbar = bundle.getBoolean("showToolbar")
        val showSwipeToRefresh = bundle.getBoolean("showSwipeToRefresh")

        // Per-dashboard instances are registered under the class name plus the dashboard type
        val dashboardViewModel2 = scope.get<DashboardViewModel2>(named(DashboardViewModel2::class.java.simpleName + dashboardType.name))
        // The naming rule is the same as for the line above: for the MAINBOARD tab the qualifier
        // is "DashboardViewModel3MAINBOARD". A tab without such a registration makes this lookup
        // fail.
        val dashboardViewModel3 = scope.get<DashboardViewModel3>(named(DashboardViewModel3::class.java.simpleName + dashboardType.name))

        val signedInUserStore = scope.get<SignedInUserStore>()
        val appStateRepository = scope.get<AppStateRepository>()
        val dashboardNavigator = scope.get<DashboardNavigator>()
        val acceptInvitationUseCase = scope.get<AcceptInvitationUseCase>()
        val declineInvitationUseCase = scope.get<DeclineInvitationUseCase>()
        val cancelReservation = scope.get<CancelReservation>()
        val parkingReservationCanceller = scope.get<ParkingReservationCanceller>()
        val releaseParkingInteractor = scope.get<ReleaseParkingInteractor>()
        val invitationViewModel = scope.get<InvitationViewModel>()
        val accessStatusViewModel = scope.get<AccessStatusViewModel>()
        // This is written with its full package path because only AccessStatusViewModel and
        // CardFormatViewModel from that package are imported.
        val accessCardsViewModel = scope.get<access.cards.AccessCardsViewModel>()
        val cardFormatViewModel = scope.get<CardFormatViewModel>()
        val analytics = scope.get<FirebaseAnalytics>()

        // Arguments are matched by name, so their order here does not matter, but the pairing of
        // types to roles is fixed. For instance, AcceptInvitationUseCase fills
        // resendInvitationUseCase, DeclineInvitationUseCase fills deleteInvitationUseCase, and the
        // two dashboard view models fill the repository arguments.
        return MainboardViewModel(
            dashboardType = dashboardType,
            showToolbar = showToolbar,
            showSwipeToRefresh = showSwipeToRefresh,
            dashboardRepository = dashboardViewModel2,
            dashboardWidgetRepository = dashboardViewModel3,
            signedInUserRepository = signedInUserStore,
            appStateRepository = appStateRepository,
            dashboardNavigator = dashboardNavigator,
            resendInvitationUseCase = acceptInvitationUseCase,
            deleteInvitationUseCase = declineInvitationUseCase,
            deleteReservationUseCase = cancelReservation,
            deleteParkingReservationUseCase = parkingReservationCanceller,
            releaseParkingReservationUseCase = releaseParkingInteractor,
            invitationRepository = invitationViewModel,
            accessMessageListRepository = accessStatusViewModel,
            singleBadgeMessageRepository = accessCardsViewModel,
            cardFormatRepository = cardFormatViewModel,
            firebaseAnalytics = analytics
        )
    }
}
