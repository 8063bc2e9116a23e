/*
 * Three colour resource ids from R, for error, success and an error surface. Because they are ids
 * rather than colours, they must go through a Context lookup before use.
 */
package resources;

import com.mitanix.swp.R;

/** The colours of a reservation frame's state (app.reservation4.ReservationViewHolder). */
public abstract class StatusColors {
    public static final int error = R.color.reservation_status_error;
    public static final int success = R.color.reservation_status_success;
    public static final int errorSurface = R.color.reservation_status_error_surface;
}
