/*
 * String ids of the parking rows, resolved with getString; the three lot states and the two
 * long-term texts are separate ids, so the caller chooses one.
 */
package resource.ids;

import com.mitanix.swp.R;

/**
 * Texts of the dashboard widgets' parking rows: the lot's state and the user's reserved spot.
 */
public abstract class Strings {
    public static final int parkingAvailable = R.string.parking_available;
    public static final int parkingAlmostFull = R.string.parking_almost_full;
    public static final int parkingFull = R.string.parking_full;
    public static final int spotDetails = R.string.spot_details;
    public static final int longTermActive = R.string.long_term_active;
    public static final int longTermFrom = R.string.long_term_from;
}
