/*
 * Three drawable ids from R: the access-restricted icon stands for occupied, the confirm icon for
 * one's own approved frame, and the access-permitted icon for free.
 */
package resources;

import com.mitanix.swp.R;

/** The icons of a reservation frame's state (app.reservation4.ReservationViewHolder). */
public abstract class StatusIcons {
    public static final int occupied = R.drawable.ic_access_restricted;
    public static final int ownApproved = R.drawable.ic_confirm;
    public static final int free = R.drawable.ic_access_permitted;
}
