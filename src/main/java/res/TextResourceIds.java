/*
 * Two string ids for the card's badge; the caller picks PRIMARY_BADGE or SECONDARY_BADGE and
 * resolves it with getString.
 */
package res;

import com.mitanix.swp.R;

/**
 * Badges of a canteen card: ordering online, else reserving a table.
 */
public abstract class TextResourceIds {
    public static final int PRIMARY_BADGE = R.string.canteen_badge_order;
    public static final int SECONDARY_BADGE = R.string.canteen_badge_table_reservation;
}
