/*
 * Signs the user out both locally and on the server, and reports Success through the callback.
 * Invoking the action runs one fixed sequence. It resets the analytics user properties and starts
 * a detached teardown of the access library. It then sets the auth state to ANONYMOUS, clears the
 * stored user and asks the server to delete the token. Last, it removes every preference except
 * those kept for access providers.
 */
package app.auth2

import access.card.state.AccessProvider
import analytics.AnalyticsParams
import androidx.security.crypto.EncryptedSharedPreferences
import app.model.UserStatus
import app.network.api.MainApi
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import F8.BaseViewModel
import app.work.CoroutineLauncher
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.library_access.SharryAccess
import java.io.IOException

class LogoutUseCase(
    private val appStateRepository: AppStateRepository,
    private val signedInUserRepository: SignedInUserStore,
    private val sharedPreferences: EncryptedSharedPreferences,
    private val baseAuthApi: MainApi,
    private val firebaseAnalytics: FirebaseAnalytics
) : BaseViewModel<Nothing?, LogoutUseCase.LogoutResult>() {

    /**
     * The action overrides the base class member, and invoking it with a null input runs the whole
     * sign-out.
     */
    override val action = ClearPreferencesAction()

    sealed class LogoutResult {
        data class Success(val nothing: Nothing? = null) : LogoutResult()
    }

    inner class ClearPreferencesAction : (Nothing?, (LogoutResult) -> Unit) -> Unit {
        override fun invoke(nothing: Nothing?, callbackResult: (LogoutResult) -> Unit) {
            performClear(nothing, callbackResult)
        }

        private fun performClear(
            nothing: Nothing?,
            callbackResult: (LogoutResult) -> Unit,
        ) {
            setDefaultAnalyticsProperties(firebaseAnalytics)

            // The teardown is launched detached, so the steps below continue without waiting for
            // it to finish.
            CoroutineLauncher.launchDetached {
                SharryAccess.destroy()
            }

            // Reset application state and user data
            appStateRepository.updateState(
                appStateRepository.currentState.copy(authState = UserStatus.ANONYMOUS)
            )
            signedInUserRepository.clear()

            try {
                // execute() blocks the calling thread until the server answers or the connection
                // fails.
                baseAuthApi.deleteToken().execute()
            } catch (e: IOException) {
                // Local sign-out still completes when the server cannot be reached.
            }

            // Clear SharedPreferences while preserving required keys (e.g., binary keys for access)
            val editor = sharedPreferences.edit()
            val allPrefks = sharedPreferences.all
            // A key is kept if it starts with any provider's binaryKeyName. For example, with a
            // binaryKeyName of "k", the keys "k" and "k_1" survive while "token" is removed.
            val prefsToRemove = allPrefks.filterKeys { key ->
                AccessProvider.entries.none { provider -> key.startsWith(provider.binaryKeyName) }
            }
            prefsToRemove.forEach { (key, _) ->
                editor.remove(key)
            }
            // All removals are batched in one editor and written by apply, which does not wait for
            // the disk write.
            editor.apply()

            // Success is reported whatever the result of the server token deletion.
            callbackResult(LogoutResult.Success())
        }
    }
    /**
     * Sets loggedIn to the string "false" and the other properties to the literal string "null".
     */
    private fun setDefaultAnalyticsProperties(analytics: FirebaseAnalytics) {
        analytics.setUserProperty(AnalyticsParams.loggedIn.key(), false.toString())
        analytics.setUserProperty(AnalyticsParams.userStatus.key(), "null")
        analytics.setUserProperty(AnalyticsParams.userRole.key(), "null")
        analytics.setUserProperty(AnalyticsParams.companyId.key(), "null")
        analytics.setUserProperty(AnalyticsParams.siteId.key(), "null")
    }
}
