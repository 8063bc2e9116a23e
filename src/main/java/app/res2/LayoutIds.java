/*
 * Holds three int constants: two fixed literals and the access_item_image layout id read from
 * R.layout.
 */
package app.res2;

public abstract class LayoutIds {
	public static final int layoutIdA = 0x7f0b0007;
	public static final int layoutIdB = 0x7f0b0008;
	public static final int itemImage = com.mitanix.swp.R.layout.access_item_image;
}
