/*
 * Holds two int constants: one fixed literal and an animation id read from R.anim.
 */
package app.res2;

public abstract class AttrIds {
	public static final int attrIdA = 0x7f01001d;
	public static final int cardAppear = com.mitanix.swp.R.anim.access_card_appear;
}
