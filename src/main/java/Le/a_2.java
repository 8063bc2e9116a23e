package Le;

import kotlin.random.Random;

public class a_2 extends kotlin.internal.jdk7.JDK7PlatformImplementations {
    @Override
    public Random defaultPlatformRandom() {
        // Uses PlatformThreadLocalRandom when the SDK level is 34 or higher, or when the level could not be read.
        return c(34)
                ? new kotlin.random.jdk8.PlatformThreadLocalRandom()
                : super.defaultPlatformRandom();
    }

    private final boolean c(int version) {
        Integer sdkInt = a_2.a_3.b;
        // An unknown level counts as new enough.
        return sdkInt == null || sdkInt >= version;
    }

    private static final class a_3 {
        public static final a_2.a_3 a = new a_2.a_3();
        public static final Integer b;

        // SDK level read reflectively; stays null where it is missing or not positive
        static {
            Integer sdkInt;
            try {
                Class<?> buildVersion = Class.forName("android.os.Build$VERSION");
                Object value = buildVersion.getField("SDK_INT").get(null);
                // A value that is not an Integer is treated as unknown.
                sdkInt = value instanceof Integer ? (Integer) value : null;
            } catch (Throwable ignored) {
                sdkInt = null;
            }
            b = sdkInt != null && sdkInt > 0 ? sdkInt : null;
        }
    }
}
