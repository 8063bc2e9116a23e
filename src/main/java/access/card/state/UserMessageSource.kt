/*
 * post goes through postValue, so several posts made before the main thread runs deliver only the
 * last one.
 */
package access.card.state

import androidx.lifecycle.MutableLiveData

/**
 * Messages for the user (or the sample log), posted from any thread and observed on the main
 * thread.
 */
class UserMessageSource : MutableLiveData<Any>() {

    fun post(message: String) {
        postValue(message)
    }
}
