/*
 * Builds the license plate view model from two values in the Bundle passed as the first Koin
 * parameter: an optional saved plate and a preselection flag. Its settings, parking card
 * repositories and plate actions are resolved from the given scope.
 */
package app.di.viewmodel

import android.os.Bundle
import app.access.badge.AddLicensePlateUseCase
import app.access.badge.EditLicensePlatesAction
import app.model2.LicensePlate
import access.cards.ParkingCardListRepository
import app.settings.SettingsRepository
import com.mitanix.component_access.ui.viewmodel.AddLicensePlateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddLicensePlateViewModelFactory {
    fun create(koinScope: Scope, koinParams: ParametersHolder): AddLicensePlateViewModel {
        val (savedStateHandle: Bundle?) = koinParams
        // The safe cast turns a missing key or a value of another type into null rather than
        // throwing.
        val savedLicensePlate = savedStateHandle?.getSerializable("licensePlate") as? LicensePlate
        // False both when no Bundle is passed and when the Bundle lacks the key.
        val preselectActive = savedStateHandle?.getBoolean("preselectActive") ?: false
        return AddLicensePlateViewModel(
            savedLicensePlate,
            preselectActive,
            koinScope.get<SettingsRepository>(),
            koinScope.get<ParkingCardListRepository>(),
            koinScope.get<AddLicensePlateUseCase>(),
            koinScope.get<EditLicensePlatesAction>()
        )
    }
}
