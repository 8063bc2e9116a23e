package app.di.viewmodel

import K2.y_2
import android.os.Bundle
import app.auth2.PhotoUploadViewModel
import app.canteen.CanteenItemViewModel
import app.dashboard.navigation.DashboardNavigator
import app.model.opening.Canteen
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a canteen item view model from a Bundle passed as the first parameter.
 */
internal object CanteenItemViewModelFactory : Function2<Scope, ParametersHolder, CanteenItemViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CanteenItemViewModel {
        val (bundle: Bundle) = parameters

        // The safe cast turns a missing or wrongly typed canteenItem into a null item instead of
        // throwing. CanteenItemViewModel must therefore accept null.
        return CanteenItemViewModel(
            item = bundle.getSerializable("canteenItem") as? Canteen,
            photoUploadViewModel = scope.get<PhotoUploadViewModel>(),
            workManager = scope.get<y_2>(),
            dashboardNavigator = scope.get<DashboardNavigator>()
        )
    }
}
