/*
 * These are colour resources, not drawables; first, second and third follow the cards' phone,
 * website, address order.
 */
package access.constants;

import com.mitanix.swp.R;

/**
 * Tints of the canteen detail's three action cards (phone, website, address).
 */
public abstract class Drawables {
    public static final int firstActionColor = R.color.canteen_action_phone;
    public static final int secondActionColor = R.color.canteen_action_website;
    public static final int thirdActionColor = R.color.canteen_action_address;
}
