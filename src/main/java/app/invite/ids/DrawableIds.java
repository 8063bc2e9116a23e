/*
 * Three compile-time int constants; readers hold copied values and need rebuilding on change.
 */
package app.invite.ids;

public abstract class DrawableIds {
    public static final int iconOne = 2131231000;
    public static final int iconThree = 2131231013;
    public static final int iconTwo = 2131231005;
}
