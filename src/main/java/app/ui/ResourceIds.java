/*
 * Holds one integer resource identifier as the compile-time constant resourceId.
 */
package app.ui;

public abstract class ResourceIds {

   public static final int resourceId = 2130968871;
}
