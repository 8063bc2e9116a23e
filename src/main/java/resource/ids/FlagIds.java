/*
 * Holds two int constants, which callers inline when they are compiled.
 */
package resource.ids;

public abstract class FlagIds {
    public static final int valueThree = 3;
    public static final int valueZero = 0;
}
