/*
 * Small stateless helpers: pending-intent flag selection by SDK level, minute and second
 * conversion to milliseconds, SDK version checks, a class-presence probe, a call that runs only
 * when both arguments are non-null, and email, URL and enum-name string handling. None of them
 * shares state with another. The $default variants apply Kotlin's omitted-argument mask and
 * delegate to the full method.
 */
package access.timing;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

import kotlin.jvm.JvmClassMappingKt;

import android.os.Build;
import android.util.Patterns;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function2;

public abstract class UtilsKt {
    public static final int getPendingIntentFlags(Integer flags) {
        if (isAndroid12OrLater()) {
            // On SDK 31 and later the 67108864 bit is always OR'd in; e.g. null flags give
            // 134217728 | 67108864 = 201326592, while below 31 null gives 134217728 unchanged.
            return (flags != null ? flags.intValue() : 134217728) | 67108864;
        }
        return flags != null ? flags.intValue() : 134217728;
    }

    public static int getPendingIntentFlags$default(Integer flags, int mask, Object handler) {
        // Bit 1 marks flags as omitted, which makes the call behave as if null were passed.
        if ((mask & 1) != 0) {
            flags = null;
        }
        return getPendingIntentFlags(flags);
    }

    public static final long minutesToMillis(int minutes) {
        // minutes * 60 is computed in int and only then widened by the long 1000L, so 5 gives
        // 300000; inputs above 35791394 overflow the int product before widening.
        return minutes * 60 * 1000L;
    }

    public static final long secondsToMillis(int seconds) {
        // The int is promoted to long before multiplying, so 90 gives 90000 with no int overflow.
        return seconds * 1000L;
    }

    public static final boolean alwaysTrue() {
        return true;
    }

    public static final boolean isAndroid10OrLater() {
        return Build.VERSION.SDK_INT >= 29;
    }

    public static final boolean isAndroid12OrLater() {
        return Build.VERSION.SDK_INT >= 31;
    }

    /**
     * Probes for the class by name on each call, with no caching; the method is synchronized on
     * the UtilsKt class, so concurrent calls run one at a time.
     */
    public static final synchronized boolean isEspressoPresent() {
        boolean present;
        try {
            Class.forName("androidx.test.espresso.Espresso");
            present = true;
        } catch (ClassNotFoundException ignored) {
            present = false;
        }
        return present;
    }

    public static final <T1, T2, R> R invokeIfBothNotNull(T1 first, T2 second, Function2<? super T1, ? super T2, ? extends R> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // Returns null without calling block when either argument is null, so a null result may
        // also come from block itself.
        if (first == null || second == null) {
            return null;
        }
        return block.invoke(first, second);
    }

    public static final boolean isValidEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static final String ensureHttpPrefix(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return (StringsKt.startsWith(url, "http://", false) || StringsKt.startsWith(url, "https://", false)) ? url : "http://".concat(url);
    }

    // Matches the constant name case-insensitively, treating '-' in the input as '_'
    public static final <T extends Enum<T>> T findEnumByName(KClass<T> kClass, String name, T fallback) {
        // Returns the first constant in declaration order whose name matches; e.g. "not-arrived"
        // becomes "not_arrived" and matches NOT_ARRIVED. A null name matches nothing, so fallback
        // is returned.
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        T[] enumConstants = JvmClassMappingKt.getJavaClass(kClass).getEnumConstants();
        if (enumConstants != null) {
            for (T candidate : enumConstants) {
                T constant = candidate;
                if (StringsKt.equals(constant.name(), name != null ? StringsKt.replace(name, "-", "_", false) : null, true)) {
                    fallback = constant;
                    break;
                }
            }
        }
        return fallback;
    }

    public static <T extends Enum<T>> T findEnumByName$default(KClass<T> kClass, String name, T fallback, int mask, Object handler) {
        // Bit 2 marks fallback as omitted, so an unmatched name then yields null.
        if ((mask & 2) != 0) {
            fallback = null;
        }
        return findEnumByName(kClass, name, fallback);
    }
}
