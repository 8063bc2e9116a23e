/*
 * Groups three fixed integer string ids as compile-time constants.
 */
package app.ids2;

public abstract class StringIds {

	public static final int firstStringId = 2131953356;

	public static final int secondStringId = 2131953358;

	public static final int thirdStringId = 2131953367;
}
