/*
 * Holds a string id, read with getString for the screen's title.
 */
package res;

import com.mitanix.swp.R;

/**
 * The titles of the profile's list screens.
 */
public abstract class ViewSourceId {

	public static final int reservationList = R.string.my_reservations_title;
}
