/*
 * Loads a reservation product by id through SingleItemViewModel: getItem fetches and maps it,
 * liveData (exposed as product) carries it, and refresh reruns the load through retry.
 */
package info

import api.result.ApiResponseHandler
import app.reservation.mapping.ProductMapper
import app.reservation2.ReservationProduct
import app.store.SingleItemViewModel
import codec.Codec
import com.mitanix.component_reservation.data.json.entity.ReservationProductJson
import reservation.ReservationApi

/** One reservation product, loaded by id (for a new reservation or the one being edited). */
class ReservationInfoRepository(
    private val productId: Long,
    val isReservation: Boolean,
    private val reservationApi: ReservationApi
) : SingleItemViewModel<ReservationProduct, ReservationProductJson>(
    @Suppress("UNCHECKED_CAST") (ProductMapper.INSTANCE as Codec<ReservationProduct, ReservationProductJson>)
) {

    val product get() = liveData

    fun refresh() = retry()

    /**
     * Returns null when the call does not succeed; product is read right after the call, so only a
     * block that runs during it gives a value.
     */
    override fun getItem(): ReservationProduct? {
        var product: ReservationProduct? = null
        ApiResponseHandler.handleSuccessOnly(reservationApi.getReservation(productId)) {
            product = mapItem(it.reservations_product)
        }
        return product
    }
}
