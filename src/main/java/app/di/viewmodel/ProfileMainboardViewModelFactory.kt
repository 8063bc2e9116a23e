/*
 * Builds the profile dashboard view model from the signed-in user store, the dashboard navigator
 * and the DashboardViewModel2 instance registered for the profile tab; no parameters are read.
 */
package app.di.viewmodel

import app.dashboard.DashboardViewModel2
import navigator.DashboardNavigator
import app.repository.SignedInUserStore
import com.mitanix.feature_dashboard.ui.viewmodel.ProfileMainboardViewModel
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ProfileMainboardViewModelFactory : Function2<Scope, ParametersHolder, ProfileMainboardViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileMainboardViewModel {
        val signedInUserStore = scope.get<SignedInUserStore>()
        val dashboardNavigator = scope.get<DashboardNavigator>()
        // The qualifier uses a fixed suffix rather than a Bundle value, giving
        // "DashboardViewModel2PROFILE". This matches the class-name-plus-tab naming used by the
        // main dashboard factory, so such a registration must exist for the lookup to succeed.
        val dashboardViewModel2 = scope.get<DashboardViewModel2>(named(DashboardViewModel2::class.java.simpleName + "PROFILE"))

        return ProfileMainboardViewModel(
            signInUserRepository = signedInUserStore,
            dashboardNavigator = dashboardNavigator,
            dashboardRepository = dashboardViewModel2
        )
    }
}
