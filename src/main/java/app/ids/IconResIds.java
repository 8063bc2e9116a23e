/*
 * Holds one int constant, assigned once in the static initializer.
 */
package app.ids;

public abstract class IconResIds {

    public static final int ICON_RES_ID;


    static {
        ICON_RES_ID = 2131099753;
    }
}
