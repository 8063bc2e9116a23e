/*
 * Holds one fixed integer id for an icon as a compile-time constant.
 */
package app.ids2;

public abstract class IconIds {

	public static final int iconId = 2131099745;
}
