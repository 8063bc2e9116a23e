/*
 * Exposes the profile list screens' layout ids and two data binding variable ids, BR._all and
 * BR.viewModel, all as plain int constants.
 */
package res;

import com.mitanix.swp.R;

/**
 * The layouts of the profile's list screens.
 */
public abstract class BindingIds {

	public static final int myReservationList = R.layout.my_reservation_list_fragment;
	public static final int notificationConfig = R.layout.notification_config_fragment;
	/** One switch of the notification settings, inflated per permission. */
	public static final int notificationSwitch = R.layout.notification_switch;

	// The data binding variable ids (BR) that the forum form's binding names here.
	public static final int _all = databinding.BR._all;
	public static final int viewModel = databinding.BR.viewModel;
}
