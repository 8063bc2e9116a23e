/*
 * Both fields are colour resource ids from R, not colour values, so they need a Context lookup
 * before they can serve as a tint.
 */
package resources;

import com.mitanix.swp.R;

/**
 * The colours of the reservation screens: a required add-on switch's thumb, off and on.
 */
public abstract class ReservationColors {

	public static final int unchecked = R.color.add_on_switch_unchecked;
	public static final int checked = R.color.add_on_switch_checked;
}
