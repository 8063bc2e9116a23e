/*
 * Returns the Kotlin runtime's version string, or null when KotlinVersion cannot be loaded at run
 * time.
 */
package app.version;

import kotlin.KotlinVersion;

public abstract class RuntimeVersionDetector {

    public static String getRuntimeVersion() {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError ignored) {
            return null;
        }
    }
}
