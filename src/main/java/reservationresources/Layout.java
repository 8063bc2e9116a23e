/*
 * Layout ids of the reservation screens, one per fragment layout, each handed to an inflater or
 * binding class to build that screen's view.
 */
package reservationresources;

import com.mitanix.swp.R;

/**
 * The layout ids of the reservation module's five screens.
 */
public abstract class Layout {

	public static final int additional_info_fragment = R.layout.additional_info_fragment;
	public static final int edit_reservation_fragment = R.layout.edit_reservation_fragment;
	public static final int product_detail_fragment = R.layout.product_detail_fragment;
	public static final int product_list_fragment = R.layout.product_list_fragment;
	public static final int reservation_success_fragment = R.layout.reservation_success_fragment;
}
