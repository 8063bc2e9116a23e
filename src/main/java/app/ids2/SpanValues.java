/*
 * Holds a shared span count of three as a compile-time constant.
 */
package app.ids2;

public abstract class SpanValues {

	public static final int spanCount = 3;
}
