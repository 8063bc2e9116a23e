/*
 * Exposes a static availability check that delegates to AvailabilityCheck.check().
 */
package app.playservices;

import availability.AvailabilityCheck;

public abstract class ServiceAvailability {
    public static boolean isAvailable() {
        return AvailabilityCheck.check();
    }

}
