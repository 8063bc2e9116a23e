/*
 * Builds a MainViewModel from nine dependencies resolved in the scope and passed in constructor
 * order, among them the HomeViewModel and AccessStatusViewModel instances.
 */
package app.di.viewmodel

import app.main.MainViewModel
import app.navigation.ActivityNavigator
import app.home.HomeViewModel
import app.network.api.MainApi
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.repository.SiteRepository
import app.settings.SettingsRepository
import access.cards.AccessStatusViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The declared result type is MainViewModel, so callers receive that type, and call parameters are
 * ignored.
 */
val ReservationFormViewModelFactory: (scope: Scope, params: ParametersHolder) -> MainViewModel = {
    it, _ ->
    MainViewModel(
        it.get<AppStateRepository>(),
        it.get<ActivityNavigator>(),
        it.get<FirebaseAnalytics>(),
        it.get<MainApi>(),
        it.get<AccessStatusViewModel>(),
        it.get<SettingsRepository>(),
        it.get<SignedInUserStore>(),
        it.get<SiteRepository>(),
        it.get<HomeViewModel>(),
    )
}
