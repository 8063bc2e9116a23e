package app.di.viewmodel

import profile.ProfileNavigator
import android.os.Bundle
import com.mitanix.feature_profile.ui.viewmodel.ProfileViewModel
import parameter.ParametersHolder
import scope.Scope

internal object ProfileViewModelFactory {
    fun create(koinScope: Scope, koinParams: ParametersHolder): ProfileViewModel {
        // Unlike the other factories the bundle is declared non-null here, so a null first
        // parameter fails at this destructuring.
        val (savedStateHandle: Bundle) = koinParams
        return ProfileViewModel(
            profileCardJson = savedStateHandle.getString("profileJson"),
            profileNavigator = koinScope.get<ProfileNavigator>(),
        )
    }
}
