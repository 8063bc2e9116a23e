/*
 * Builds the forbidden email view model, handing it only the ScreenActions navigator from the Koin
 * scope and never reading the parameters passed in.
 */
package app.di.viewmodel

import app.ui.actions.ScreenActions
import com.mitanix.feature_auth.ui.viewmodel.ForbiddenEmailViewModel
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ForbiddenEmailViewModelFactory : Function2<Scope, ParametersHolder, ForbiddenEmailViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ForbiddenEmailViewModel {
        return ForbiddenEmailViewModel(
            authNavigator = scope.get<ScreenActions>()
        )
    }
}
