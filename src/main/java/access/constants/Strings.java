/*
 * String resource ids in the same first, second, third order as the tints in Drawables, so one
 * index pairs a card's label with its colour.
 */
package access.constants;

import com.mitanix.swp.R;

/**
 * Labels of the canteen detail's three action cards (phone, website, address).
 */
public abstract class Strings {
    public static final int firstActionLabel = R.string.canteen_action_phone_label;
    public static final int secondActionLabel = R.string.canteen_action_website_label;
    public static final int thirdActionLabel = R.string.canteen_action_address_label;
}
