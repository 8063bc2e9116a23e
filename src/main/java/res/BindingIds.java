package res;

import com.mitanix.swp.R;

/**
 * The layouts of the profile's list screens.
 */
public abstract class BindingIds {

	public static final int myReservationList = R.layout.my_reservation_list_fragment;
}
