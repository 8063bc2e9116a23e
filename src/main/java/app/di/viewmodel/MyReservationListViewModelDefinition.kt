/*
 * Builds MyReservationListViewModel from a navigator, a list repository and the analytics
 * instance, all taken from the calling scope.
 */
package app.di.viewmodel

import com.mitanix.feature_profile.ui.viewmodel.MyReservationListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The user's reservations: the definition that ViewModelModule names (the first commit's
 * viewModel<MyReservationListViewModel> of ViewModelModule.2.kt).
 */
internal object MyReservationListViewModelDefinition {
    /**
     * No parameters are read, so the screen can request it without a Bundle. A missing definition
     * for any of the three makes Koin throw.
     */
    val instance: Scope.(ParametersHolder) -> MyReservationListViewModel = {
            MyReservationListViewModel(
                navigator = get(),
                listRepository = get(),
                firebaseAnalytics = get()
            )
    }
}
