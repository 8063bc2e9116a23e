/*
 * Holds one fixed int constant for use by name.
 */
package app.res2;

public abstract class StyleIds {
	public static final int styleIdA = 0x7f120003;
}
