/*
 * Holds two fixed int constants, zero and three, for use by name.
 */
package app.res2;

public abstract class MiscFlags {
	public static final int flagZero = 0x0;
	public static final int flagThree = 0x3;
}
