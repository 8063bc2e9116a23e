/*
 * Builds a TermsAndConditionsViewModel for Koin from a Bundle given as the first injection
 * parameter.
 */
package app.di.viewmodel

import android.os.Bundle
import com.mitanix.feature_auth.ui.viewmodel.TermsAndConditionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Bundle.getBoolean returns false for a missing key, so both flags default to off rather than
 * failing.
 */
val TermsAndConditionsViewModelDefinition: Scope.(ParametersHolder) -> TermsAndConditionsViewModel = { (bundle: Bundle) ->
    TermsAndConditionsViewModel(
        showActionButtons = bundle.getBoolean("showActionButtons"),
        showPopup = bundle.getBoolean("showPopup"),
        authNavigator = get(),
        termsAndConditionsRepository = get(),
        decideUpdateTermsAndConditionsUseCase = get(),
    )
}
