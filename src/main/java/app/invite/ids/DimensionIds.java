/*
 * Two compile-time int constants, three and zero; readers hold copied values.
 */
package app.invite.ids;

public abstract class DimensionIds {
    public static final int threeCode = 3;
    public static final int zeroCode = 0;
}
