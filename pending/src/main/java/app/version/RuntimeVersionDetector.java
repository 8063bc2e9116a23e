package app.version;

import Be.k_2;

public abstract class RuntimeVersionDetector {

    public static String getRuntimeVersion() {
        // Returns null when k_2 cannot be loaded, so callers must handle null.
        try {
            return k_2.C.toString();
        } catch (NoClassDefFoundError ignored) {
            return null;
        }
    }
}
