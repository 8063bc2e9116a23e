/*
 * Builds NotificationConfigViewModel from the notification config repository, the
 * enable-notification use case and the signed-in user repository, all resolved from the calling
 * scope.
 */
package app.di.viewmodel

import com.mitanix.feature_profile.ui.viewmodel.NotificationConfigViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The notification settings' view model: the definition that ViewModelModule names (the first
 * commit's viewModel<NotificationConfigViewModel> of ViewModelModule.2.kt).
 */
internal object NotificationConfigViewModelDefinition {
    /**
     * The parameters holder is never read, so callers pass nothing. One missing definition makes
     * the creation throw.
     */
    val instance: Scope.(ParametersHolder) -> NotificationConfigViewModel = {
            NotificationConfigViewModel(
                notificationConfigRepository = get(),
                enableNotificationUseCase = get(),
                signedInUserRepository = get()
            )
    }
}
