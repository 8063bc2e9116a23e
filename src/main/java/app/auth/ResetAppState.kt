/*
 * Resets the stored auth state to its default, logs a CHECK event under AUTH with the RESET label,
 * and emits Success. The input is never read. Only authState changes, because the current state is
 * copied with that one field replaced.
 */
package app.auth

import app.model.UserStatus
import app.repository.AppStateRepository
import app.result.Result
import analytics.logAction
import com.google.firebase.analytics.FirebaseAnalytics
import analytics.AnalyticsAction
import analytics.AnalyticsCategory
import analytics.AnalyticsLabel
import F8.BaseViewModel

/**
 * Use case responsible for resetting the stored app state to its default auth state.**/
class ResetAppState(
    private val appStateRepository: AppStateRepository,
    private val firebaseAnalytics: FirebaseAnalytics
) : BaseViewModel<Nothing?, ResetAppState.ResetAppStateResult>() {
    sealed class ResetAppStateResult {
        data class Success(val nothing: Nothing? = null) : ResetAppStateResult()
    }

    /**
     * The state is written before Success is emitted, so the caller sees the reset already stored.
     */
    override val action: (Nothing?, (ResetAppStateResult) -> Unit) -> Unit = { input, output ->
        val appState = appStateRepository.currentState()
        appStateRepository.updateState(appState.copy(authState = UserStatus.DEFAULT))
        firebaseAnalytics.logAction(
            Result.Success.INSTANCE,
            null,
            AnalyticsAction.CHECK,
            null,
            AnalyticsCategory.AUTH,
            AnalyticsLabel.RESET
        )
        output(ResetAppStateResult.Success())
    }
}
