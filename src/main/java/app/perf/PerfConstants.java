/*
 * Performance constants: a default-off enabled flag, plus SDK version and library name strings.
 */
package app.perf;

public abstract class PerfConstants {
    public static final Boolean defaultEnabled = Boolean.FALSE;

    public static final String SDK_VERSION = "20.5.2";

    public static final String LIBRARY_NAME = "FIREPERF";
}
