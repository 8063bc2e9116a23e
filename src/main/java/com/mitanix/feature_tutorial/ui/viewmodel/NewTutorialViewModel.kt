/*
 * Turns the tutorial features found in the settings into FeatureIcon objects whose positions start
 * at zero. It also exposes visibilityState as the progress flag for ProgressViewModel. Each
 * onStart asks the settings repository to retry. finishTutorial reports a non-skipped finish and
 * navigates away only when the use case answers TutorialFinished.
 */
package com.mitanix.feature_tutorial.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.settings.SettingsRepository
import tutorial.TutorialFeature
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import navigation.TutorialNavigator
import tutorial.FinishTutorialUseCase

class NewTutorialViewModel(
    private val tutorialNavigator: TutorialNavigator,
    private val finishTutorialUseCase: FinishTutorialUseCase,
    private val settingsRepository: SettingsRepository
) : ViewModel(),
    ProgressViewModel {

    private val visibilityState = MutableLiveData(false)

    /**
     * Nothing in this class writes to this field. It is independent of featureIcons.
     */
    val featureIconsData = MutableLiveData<List<FeatureIcon>?>()

    /**
     * Tutorial features from the settings, each as an icon at position (0, 0)
     */
    val featureIcons: LiveData<List<FeatureIcon>?> = settingsRepository.valueState
        .map { settings ->
            settings?.modules?.tutorialModule?.tutorialFeatures?.map {
                // xPos and yPos are vars so positions can be set after creation. Each settings
                // emission builds fresh icons, so positions set earlier are not carried over. If
                // settings or any nested level is null, the list is null rather than empty.
                FeatureIcon(
                    tutorialFeature = it,
                    0f, 0f
                )
            }
        }

    fun finishTutorial() {
        finishTutorialUseCase.execute(
            FinishTutorialUseCase.FinishTutorialRequest(isSkipped = false)
        ) {
            // Any other result is ignored, and the user stays on the tutorial.
            if (it is FinishTutorialUseCase.FinishTutorialResult.TutorialFinished) {
                tutorialNavigator.finishNavigation()
            }
        }
    }

    /**
     * Returns the same instance on every call, so observers and writers share one flag.
     */
    override fun getProgressData() : MutableLiveData<Boolean> {
        return visibilityState
    }

    override fun onStart(owner: LifecycleOwner) {
        // The qualifier selects ProgressViewModel's implementation. The repository retry runs only
        // after that call.
        super<ProgressViewModel>.onStart(owner)
        settingsRepository.retry()
    }

    override fun onResume(owner: LifecycleOwner) {
        super<ProgressViewModel>.onResume(owner)
    }

    data class FeatureIcon(val tutorialFeature: TutorialFeature,
                           var xPos : Float,
                           var yPos : Float) {

    }

}
