/*
 * Holds one int constant, which the compiler inlines into its callers.
 */
package resource.ids;

public abstract class DrawableIds {
    public static final int drawableId = 2131427400;
}
