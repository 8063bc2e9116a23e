/*
 * Builds the parking view model from an optional license plate id and eight dependencies resolved
 * from the scope, covering user, settings, parking cards, plate actions, reservations, analytics
 * and access status.
 */
package app.di.viewmodel

import android.os.Bundle
import app.access.badge.EditLicensePlatesAction
import app.access.badge.LicensePlateReservationFetcher
import app.navigation2.DeepLinkHelper
import app.repository.SignedInUserStore
import access.cards.AccessStatusViewModel
import access.cards.ParkingCardListRepository
import app.licenseplate.LicensePlateView
import app.settings.SettingsRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.component_access.ui.viewmodel.ParkingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ParkingViewModelFactory {
    fun create(koinScope: Scope, params: ParametersHolder): ParkingViewModel {
        // getOrNull looks the Bundle up by type and yields null when none was passed, so this
        // factory also works without screen arguments.
        val savedStateHandle: Bundle? = params.getOrNull()
        // The id comes from the arguments first, then from the deep link extras in the same
        // Bundle; with neither it stays null.
        val licensePlateId = savedStateHandle?.getString("licensePlateId")
            ?: savedStateHandle?.let { DeepLinkHelper.instance.getDeepLinkExtras(it)?.getString("licensePlateId") }
        return ParkingViewModel(
            licensePlateId,
            koinScope.get<SignedInUserStore>(),
            koinScope.get<SettingsRepository>(),
            koinScope.get<ParkingCardListRepository>(),
            koinScope.get<EditLicensePlatesAction>(),
            koinScope.get<LicensePlateReservationFetcher>(),
            koinScope.get<LicensePlateView>(),
            koinScope.get<FirebaseAnalytics>(),
            koinScope.get<AccessStatusViewModel>()
        )
    }
}
