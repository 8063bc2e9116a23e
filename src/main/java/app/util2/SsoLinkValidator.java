package app.util2;

import kotlin.text.StringsKt;
public abstract class SsoLinkValidator {
    public static final boolean isNotNullOrBlank(String str) {
        // null returns false without calling StringsKt.isBlank.
        return !(str == null || StringsKt.isBlank(str));
    }
}
