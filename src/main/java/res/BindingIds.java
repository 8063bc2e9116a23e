package res;

import com.mitanix.swp.R;

/**
 * The layouts of the profile's list screens.
 */
public abstract class BindingIds {

	public static final int myReservationList = R.layout.my_reservation_list_fragment;

	// The data binding variable ids (BR) that the forum form's binding names here.
	public static final int _all = databinding.BR._all;
	public static final int viewModel = databinding.BR.viewModel;
}
