/*
 * Produces a BuildingInfoViewModel from the shared AboutLiveData and a Markwon instance resolved
 * in the scope, ignoring call parameters.
 */
package app.di.viewmodel

import app.about.AboutLiveData
import io.noties.markwon.Markwon
import com.mitanix.feature_about.ui.viewmodel.BuildingInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val BuildingInfoViewModelFactory: (scope: Scope, params: ParametersHolder) -> BuildingInfoViewModel = {
    it, _ ->
    BuildingInfoViewModel(
        it.get<AboutLiveData>(),
        it.get<Markwon>(),
    )
}
