/*
 * Builds the special offer permission view model entirely from scope bindings: the profile
 * navigator, the notification permission and enabling use cases, the signed-in user store and the
 * app state repository. No parameters are read, so no Bundle is needed.
 */
package app.di.viewmodel

import app.notification.EnableNotificationUseCase
import navigation.ProfileNavigator
import app.profile.usecase.NotificationPermissionsUseCase
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import com.mitanix.feature_profile.ui.viewmodel.SpecialOfferPermissionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SpecialOfferPermissionViewModelFactory : Function2<Scope, ParametersHolder, SpecialOfferPermissionViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SpecialOfferPermissionViewModel {
        // Arguments are matched by name: NotificationPermissionsUseCase fills
        // notificationConfigRepository, and EnableNotificationUseCase fills
        // changeNotificationStatusUseCase.
        return SpecialOfferPermissionViewModel(
            profileNavigator = scope.get<ProfileNavigator>(),
            notificationConfigRepository = scope.get<NotificationPermissionsUseCase>(),
            changeNotificationStatusUseCase = scope.get<EnableNotificationUseCase>(),
            signedInUserRepository = scope.get<SignedInUserStore>(),
            appStateRepository = scope.get<AppStateRepository>()
        )
    }
}
