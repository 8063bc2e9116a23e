/*
 * Four observable values hold the product and the inputs between screens, and reset sets each one
 * back to null.
 */
package info

import androidx.lifecycle.MutableLiveData
import app.reservation2.ReservationProduct
import app.reservation3.CreateReservation
import app.reservation3.CreateReservationUseCase

/**
 * What the product detail hands to the additional-info step (one for the app): the product, the
 * additional info typed so far, and the create or edit input waiting to be sent with it.
 */
class AdditionalInfoRepository {
    val product = MutableLiveData<ReservationProduct?>()
    val additionalData = MutableLiveData<String?>()
    val createInput = MutableLiveData<CreateReservationUseCase.Input?>()
    val editInput = MutableLiveData<CreateReservation.Input?>()

    /**
     * Uses setValue, so call it on the main thread; observers of each value get null.
     */
    fun reset() {
        product.value = null
        additionalData.value = null
        createInput.value = null
        editInput.value = null
    }
}
