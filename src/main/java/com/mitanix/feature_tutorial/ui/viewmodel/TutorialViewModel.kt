/*
 * Exposes the tutorial feature list from the settings and finishes the tutorial automatically when
 * that list is empty. The repository's loading state is merged into the progress flag during
 * construction. Each onStart triggers refreshSettings, which feeds new settings into
 * tutorialFeatures. finishTutorial navigates away only on a TutorialFinished result.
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

class TutorialViewModel(
    private val tutorialNavigator: TutorialNavigator,
    private val finishTutorialUseCase: FinishTutorialUseCase,
    private val settingsRepository: SettingsRepository
) : ViewModel(),
        ProgressViewModel {

    private val visibilityState = MutableLiveData(false)
    /**
     * List of tutorial features
     */
    val tutorialFeatures : LiveData<List<TutorialFeature>?> =
        settingsRepository.valueState
            .map { settings ->
                val featureList = settings?.modules?.tutorialModule?.tutorialFeatures
                // Nothing to show: finish the tutorial right away
                if (featureList?.isEmpty() == true) {
                    // This side effect runs inside the map. It happens only while tutorialFeatures
                    // has an active observer, and again for each empty emission. A null list,
                    // meaning no settings or no tutorial module, does not finish the tutorial.
                    finishTutorial(isSkipped = false)
                }

                featureList
            }

    init {
        // visibilityState is declared above this block, so it is already initialised if
        // mergeProgress reads getProgressData().
        observeSources(settingsRepository.isLoading)
    }

    /** Whether the site has tutorial pages to show (the diagonal menu and the plain background). */
    fun shouldShowTutorial(): Boolean = tutorialFeatures.value?.isNotEmpty() == true

    /**
     * Opens home through the navigator without reporting a finish to the use case.
     */
    fun goToHome() {
        tutorialNavigator.openHome()
    }

    /**
     * Only a TutorialFinished result calls finishNavigation. Other results leave navigation
     * unchanged.
     */
    fun finishTutorial(isSkipped: Boolean) {

        finishTutorialUseCase.execute(
            FinishTutorialUseCase.FinishTutorialRequest(
                isSkipped = isSkipped)) {

            if (it is FinishTutorialUseCase.FinishTutorialResult.TutorialFinished) {
                tutorialNavigator.finishNavigation()
            }

        }
    }

    fun refreshSettings() {
        settingsRepository.retry()
    }

    /**
     * The spread operator forwards each source individually to mergeProgress.
     */
    fun observeSources(vararg sources: LiveData<*>) {
        mergeProgress(*sources)
    }

    override fun getProgressData() : MutableLiveData<Boolean> {
        return visibilityState
    }

    /**
     * Refreshes the settings on every start, not just the first.
     */
    override fun onStart(owner: LifecycleOwner) {
        super<ProgressViewModel>.onStart(owner)
        refreshSettings()
    }

    override fun onResume(owner: LifecycleOwner) {
        super<ProgressViewModel>.onResume(owner)
    }

}
