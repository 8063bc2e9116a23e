package app.di.viewmodel

import app.dashboard.DashboardViewModel2
import app.dashboard.DashboardViewModel3
import com.mitanix.feature_dashboard.ui.viewmodel.DashboardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named

/**
 * Board type is fixed, so qualifiers are the helper class simple name plus "MAINBOARD".
 */
object DashboardViewModelFactory {
    fun create(scope: Scope, parameters: ParametersHolder): DashboardViewModel {
        val dashboardType = "MAINBOARD"
        return DashboardViewModel(
            signedInUserStore = scope.get(),
            factory2 = scope.get(qualifier = named(DashboardViewModel2::class.java.simpleName + dashboardType)),
            factory3 = scope.get(qualifier = named(DashboardViewModel3::class.java.simpleName + dashboardType)),
            navigator = scope.get(),
            accessListViewModel = scope.get(),
            sessionRefreshUseCase = scope.get(),
            siteRepository = scope.get(),
            logout = scope.get(),
            settingsRepository = scope.get(),
            cancelPass = scope.get(),
            getReservations = scope.get(),
            photoRepository = scope.get(),
            firebaseAnalytics = scope.get(),
            canteenSource = scope.get(),
            linkListRepository = scope.get(),
            accessCardViewModel = scope.get()
        )
    }
}
