/*
 * String ids for the reservation screens' bindings, each resolved with getString, with format
 * arguments where the text has them.
 */
package reservation;

import com.mitanix.swp.R;

/**
 * The strings the reservation screens' bindings show.
 */
public abstract class StringIds {

	public static final int timeAvailableMessage = R.string.reservation_time_available;
	public static final int firstSlotAvailableMessage = R.string.reservation_first_slot_available;
	public static final int availableAssets = R.string.available_assets;
	/**
	 * product_remove_save and product_save_product are separate ids, so the binding chooses one of
	 * the two.
	 */
	public static final int product_remove_save = R.string.product_remove_save;
	public static final int product_save_product = R.string.product_save_product;
	public static final int reservation_not_available = R.string.reservation_not_available;
}
