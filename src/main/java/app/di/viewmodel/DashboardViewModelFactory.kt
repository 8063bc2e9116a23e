/*
 * Builds the dashboard view model with most dependencies taken from the Koin scope by type. The
 * dashboard and widget repositories are instead looked up under named qualifiers built from a
 * fixed dashboard type.
 */
package app.di.viewmodel

import app.dashboard.DashboardViewModel2
import app.dashboard.DashboardViewModel3
import com.mitanix.feature_dashboard.ui.viewmodel.DashboardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named

object DashboardViewModelFactory {
    fun create(scope: Scope, parameters: ParametersHolder): DashboardViewModel {
        // Each qualifier joins a class's simple name with this constant, so "DashboardViewModel2"
        // plus "MAINBOARD" gives "DashboardViewModel2MAINBOARD". The scope must hold definitions
        // registered under exactly those names, or the lookup fails.
        val dashboardType = "MAINBOARD"
        return DashboardViewModel(
            signedInUserRepository = scope.get(),
            dashboardRepository = scope.get(qualifier = named(DashboardViewModel2::class.java.simpleName + dashboardType)),
            dashboardWidgetRepository = scope.get(qualifier = named(DashboardViewModel3::class.java.simpleName + dashboardType)),
            dashboardNavigator = scope.get(),
            accessRepository = scope.get(),
            updateUserUseCase = scope.get(),
            sitesRepository = scope.get(),
            signOutUseCase = scope.get(),
            settingsRepository = scope.get(),
            deleteReservationUseCase = scope.get(),
            myReservationListRepository = scope.get(),
            acsUserPhotoRepository = scope.get(),
            firebaseAnalytics = scope.get(),
            canteenListRepository = scope.get(),
            customLinkRepository = scope.get(),
            singleBadgeMessageRepository = scope.get()
        )
    }
}
