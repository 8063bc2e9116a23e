/*
 * Forwards the reservation flow's layout ids from R: the success screen, the product list with its
 * product and placeholder rows, and the additional info screen.
 */
package resources;

import com.mitanix.swp.R;

/**
 * The layout ids of the reservation screens.
 */
public abstract class ReservationBR {

	public static final int fragmentReservationSuccess = R.layout.reservation_success_fragment;
	public static final int fragmentProductList = R.layout.product_list_fragment;
	public static final int productItem = R.layout.item_reservation_product;
	public static final int placeholderItem = R.layout.item_reservation_placeholder;
	public static final int additionalInfoLayout = R.layout.additional_info_fragment;
}
