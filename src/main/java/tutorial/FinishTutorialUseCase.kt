/*
 * For any request, the action marks the tutorial finished in AppStateRepository, logs a tutorial
 * event to Firebase Analytics, and then passes TutorialFinished to the callback. The callback is
 * called directly inside the action after both calls have returned. The request decides only the
 * logged result.
 */
package tutorial

import F8.BaseViewModel
import android.os.Bundle
import app.repository.AppStateRepository
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Marks the onboarding tutorial finished in the app state, so that the app starts past it from
 * now on, and logs whether it was skipped or gone through.
 */
class FinishTutorialUseCase(
    private val appStateRepository: AppStateRepository,
    private val firebaseAnalytics: FirebaseAnalytics
) : BaseViewModel<FinishTutorialUseCase.FinishTutorialRequest, FinishTutorialUseCase.FinishTutorialResult>() {

    override val action: (FinishTutorialRequest, (FinishTutorialResult) -> Unit) -> Unit = { request, onResult ->
        appStateRepository.markFinished()
        firebaseAnalytics.logEvent("tutorial", Bundle().apply {
            // Example: FinishTutorialRequest(isSkipped = true) logs the result skipped, and false
            // logs finished.
            putString("result", if (request.isSkipped) "skipped" else "finished")
        })
        onResult(FinishTutorialResult.TutorialFinished)
    }

    data class FinishTutorialRequest(val isSkipped: Boolean)

    sealed class FinishTutorialResult {
        /**
         * TutorialFinished is the only result, so a when expression over FinishTutorialResult
         * needs just this one case.
         */
        data object TutorialFinished : FinishTutorialResult()
    }
}
