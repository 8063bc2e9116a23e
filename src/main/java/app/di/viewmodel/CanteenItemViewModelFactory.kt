/*
 * Creates the lunch menu view model, imported here under the CanteenItemViewModel alias, from a
 * Bundle passed as the first Koin parameter plus three dependencies resolved from the scope.
 */
package app.di.viewmodel

import androidx.work.WorkManager
import android.os.Bundle
import app.auth2.PhotoUploadViewModel
import app.canteen3.LunchMenuViewModel as CanteenItemViewModel
import navigator.DashboardNavigator
import app.model.opening.Canteen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CanteenItemViewModelFactory : Function2<Scope, ParametersHolder, CanteenItemViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CanteenItemViewModel {
        // The destructuring reads the first Koin parameter, which must be a Bundle for the key
        // lookups below to work.
        val (bundle: Bundle) = parameters

        // The safe cast gives null when "canteenItem" is absent or holds another type, so the view
        // model can receive a null Canteen instead of failing here.
        return CanteenItemViewModel(
            bundle.getSerializable("canteenItem") as? Canteen,
            scope.get<PhotoUploadViewModel>(),
            scope.get<WorkManager>(),
            scope.get<DashboardNavigator>()
        )
    }
}
