/*
 * Navigation contract for the reservation screens; a reservation travels either as an item or as a
 * JSON string.
 */
package navigation

import app.model.NavigationItem

/**
 * Where the reservation screens lead (the app's navigator implements it): the product list's
 * actions, a product, the additional-info step, the success screen with the saved reservation (as
 * JSON), editing and cancelling a reservation, and home.
 */
interface ReservationApi {
    fun openAddProduct()
    fun openSearch()
    fun openProduct(reservationProduct: NavigationItem)
    /**
     * The product id comes before the reservation id, here and in navigateToUpdate; both are Long,
     * so a swap still compiles.
     */
    fun openAdditionalInfo(productId: Long, reservationId: Long)
    fun openReservation(reservationJson: String, reservationEdit: Boolean)
    fun showReservation(reservationJson: String, reservationEdit: Boolean)
    /**
     * Overload of openReservation, chosen by argument type.
     */
    fun openReservation(reservation: NavigationItem)
    fun openEditor(reservation: NavigationItem)
    fun navigateToUpdate(productId: Long, reservationId: Long)
    fun onReservationDeleted()
    fun openHome()
}
