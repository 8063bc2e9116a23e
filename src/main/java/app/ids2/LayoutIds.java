/*
 * Groups three fixed integer layout ids as compile-time constants.
 */
package app.ids2;

public abstract class LayoutIds {

	public static final int firstId = 2131165347;
	public static final int secondId = 2131165356;
	public static final int thirdId = 2131166026;
}
