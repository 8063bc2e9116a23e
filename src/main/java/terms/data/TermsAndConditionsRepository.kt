/*
 * fetch launches the request on an IO coroutine scope the repository owns and publishes through
 * three LiveData with postValue, so it can be called from any thread. loading is set true before
 * the launch and false after the response is handled, whichever branch ran.
 */
package terms.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.result.handleWithFailure
import auth.AuthService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The terms and conditions (GET agreements/terms) and whether the user has accepted them. */
class TermsAndConditionsRepository(private val authApi: AuthService) {

    data class Terms(val title: String?, val text: String?, val popupTitle: String?, val popupText: String?)

    private val terms = MutableLiveData<Terms?>()
    private val accepted = MutableLiveData<Boolean>()
    private val loading = MutableLiveData(false)
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope, so later fetches still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun terms(): LiveData<Terms?> = terms

    fun accepted(): LiveData<Boolean> = accepted

    fun loadingState(): LiveData<Boolean> = loading

    fun fetch() {
        loading.postValue(true)
        scope.launch {
            authApi.getTerms().handleWithFailure(
                success = { response ->
                    response.body()?.agreement?.let {
                        terms.postValue(Terms(it.name, it.content, it.popup_title, it.popup_content))
                        // Only an explicit true counts as accepted; null or false gives false.
                        accepted.postValue(it.is_valid == true)
                    }
                },
                error = {},
                failure = {}
            )
            loading.postValue(false)
        }
    }
}
