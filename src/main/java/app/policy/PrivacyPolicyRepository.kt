/*
 * Fetches the privacy agreement for the company and floor fixed at construction. It exposes the
 * agreement, its acceptance and a progress flag as read-only LiveData. fetch posts progress, calls
 * the API on the repository's own IO scope and clears progress when the call returns.
 */
package app.policy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.result.handleWithFailure
import auth.AuthService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The privacy policy of the user's company and floor (GET agreements/privacy) and whether the
 * user has accepted it.
 */
class PrivacyPolicyRepository(
    private val authApi: AuthService,
    private val companyId: Long,
    private val floorId: Long
) {

    data class Policy(val title: String?, val content: String?, val primaryButtonText: String?, val secondaryButtonText: String?)

    private val policy = MutableLiveData<Policy?>()
    private val accepted = MutableLiveData<Boolean>()
    private val progress = MutableLiveData(false)
    /**
     * The SupervisorJob keeps one failed fetch from cancelling the scope, so later fetches still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun getPolicy(): LiveData<Policy?> = policy

    fun getAccepted(): LiveData<Boolean> = accepted

    fun getProgress(): LiveData<Boolean> = progress

    fun getCompanyId(): Long = companyId

    fun getFloorId(): Long = floorId

    fun fetch() {
        progress.postValue(true)
        scope.launch {
            authApi.getPrivacyPolicy(companyId, floorId).handleWithFailure(
                success = { response ->
                    response.body()?.agreement?.let {
                        policy.postValue(Policy(it.name, it.content, it.popup_title, it.popup_content))
                        // Only an explicit true counts as accepted; false or null posts false.
                        accepted.postValue(it.is_valid == true)
                    }
                },
                error = {},
                failure = {}
            )
            // This runs after success, error and failure alike, so progress returns to false even
            // though errors and failures post nothing else.
            progress.postValue(false)
        }
    }
}
