/*
 * Holds a single int constant, resourceId, for other code to reference.
 */
package access.constants;

public abstract class ResourceIds {
    public static final int resourceId = 2132017620;
}
