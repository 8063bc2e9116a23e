/*
 * Shared layout constants: a zero default offset and a maximum span of three.
 */
package app.res.constants;

public abstract class LayoutDefaults {

    public static final int defaultOffset = 0;
    public static final int maxSpan = 3;
}
