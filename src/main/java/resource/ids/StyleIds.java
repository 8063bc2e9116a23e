/*
 * Holds one int constant; changing it needs every using class to be recompiled.
 */
package resource.ids;

public abstract class StyleIds {
    public static final int styleId = 2131886080;
}
