/*
 * Four compile-time int constants; code reading them holds copies, so changing one means
 * rebuilding it.
 */
package app.invite.ids;

public abstract class ColorIds {
    public static final int colorFour = 2131099793;
    public static final int colorOne = 2131099787;
    public static final int colorThree = 2131099792;
    public static final int colorTwo = 2131099790;
}
