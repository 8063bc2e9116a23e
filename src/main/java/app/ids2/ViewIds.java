/*
 * Groups three fixed integer view ids as compile-time constants.
 */
package app.ids2;

public abstract class ViewIds {

	public static final int firstViewId = 2131558691;
	public static final int secondViewId = 2131558747;
	public static final int thirdViewId = 2131558750;
}
