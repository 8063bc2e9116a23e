/*
 * Builds the profile view model from a profile card JSON string in the screen arguments and two
 * navigators from the scope.
 */
package app.di.viewmodel

import app.navigation.PlaceNavigator
import navigation.ProfileNavigator
import android.os.Bundle
import com.mitanix.feature_profile.ui.viewmodel.ProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileViewModelFactory {
    fun create(koinScope: Scope, koinParams: ParametersHolder): ProfileViewModel {
        // Declared non-null, so a Bundle must be passed; a missing profileJson key still gives
        // null.
        val (savedStateHandle: Bundle) = koinParams
        return ProfileViewModel(
            profileCardJson = savedStateHandle.getString("profileJson"),
            profileNavigator = koinScope.get<ProfileNavigator>(),
            placeNavigator = koinScope.get<PlaceNavigator>(),
        )
    }
}
