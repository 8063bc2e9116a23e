/*
 * Builds NewTutorialViewModel from the tutorial navigator, the finish-tutorial use case and the
 * settings repository, each resolved by type from the calling scope.
 */
package app.di.viewmodel

import com.mitanix.feature_tutorial.ui.viewmodel.NewTutorialViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The tutorial pages' view model: the definition that ViewModelModule names (the first commit's
 * viewModel<NewTutorialViewModel> of ViewModelModule.2.kt). No Bundle is read.
 */
internal object NewTutorialViewModelDefinition {
    /**
     * If any of the three types has no definition, Koin throws when the view model is requested.
     */
    val instance: Scope.(ParametersHolder) -> NewTutorialViewModel = {
            NewTutorialViewModel(
                tutorialNavigator = get(),
                finishTutorialUseCase = get(),
                settingsRepository = get()
            )
    }
}
