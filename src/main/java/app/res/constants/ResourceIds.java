/*
 * Holds one fixed integer resource identifier, exposed under the name iconSize.
 */
package app.res.constants;

public abstract class ResourceIds {
    public static final int iconSize = 2131165347;
}
