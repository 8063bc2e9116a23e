/*
 * One dimension resource id from R; it gives pixels only once it is resolved through Resources.
 */
package resources;

import com.mitanix.swp.R;

/**
 * The dimensions of the reservation screens: the indent of an add-on's sub-fields.
 */
public abstract class ReservationDimens {

	public static final int addOnMargin = R.dimen.add_on_margin;
}
