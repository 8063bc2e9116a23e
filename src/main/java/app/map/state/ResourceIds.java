/*
 * Holds one compile-time int constant, overlayContainerId, referenced statically.
 */
package app.map.state;

public abstract class ResourceIds {

    public static final int overlayContainerId = 2131362414;
}
