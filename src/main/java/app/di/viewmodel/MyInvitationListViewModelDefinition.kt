/*
 * Builds MyInvitationListViewModel from five dependencies resolved by type in the calling scope.
 */
package app.di.viewmodel

import com.mitanix.feature_profile.ui.viewmodel.MyInvitationListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The user's guest invitations: the definition that ViewModelModule names (the first commit's
 * viewModel<MyInvitationListViewModel> of ViewModelModule.2.kt).
 */
internal object MyInvitationListViewModelDefinition {
    /**
     * Nothing is read from the parameters, so the list screen can request it without arguments.
     * One unresolved type makes the whole creation throw.
     */
    val instance: Scope.(ParametersHolder) -> MyInvitationListViewModel = {
            MyInvitationListViewModel(
                listRepository = get(),
                inviteApi = get(),
                navigator = get(),
                inviteNavigator = get(),
                firebaseAnalytics = get()
            )
    }
}
