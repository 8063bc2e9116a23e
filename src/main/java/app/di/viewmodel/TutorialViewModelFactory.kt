/*
 * Creates a TutorialViewModel from three scope lookups: the navigator, the finish use case and the
 * settings. It ignores the passed parameters, so no Bundle or other argument has to be supplied.
 */
package app.di.viewmodel

import navigation.TutorialNavigator
import app.settings.SettingsRepository
import com.mitanix.feature_tutorial.ui.viewmodel.TutorialViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tutorial.FinishTutorialUseCase

object TutorialViewModelFactory : Function2<Scope, ParametersHolder, TutorialViewModel> {
    override fun invoke(viewModel: Scope, params: ParametersHolder): TutorialViewModel {
        return TutorialViewModel(
            tutorialNavigator = viewModel.get<TutorialNavigator>(),
            finishTutorialUseCase = viewModel.get<FinishTutorialUseCase>(),
            settingsRepository = viewModel.get<SettingsRepository>()
        )
    }
}
