package app.util2;

import ig.l_2;

public abstract class SsoLinkValidator {
    public static final boolean isNotNullOrBlank(String str) {
        // null returns false without calling l_2.d0.
        return !(str == null || l_2.d0(str));
    }
}
