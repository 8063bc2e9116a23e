/*
 * Holds one int constant, set once when the class initializes.
 */
package app.ids;

public abstract class LayoutResIds {

    public static final int LAYOUT_RES_ID;


    static {
        LAYOUT_RES_ID = 2131165361;
    }
}
