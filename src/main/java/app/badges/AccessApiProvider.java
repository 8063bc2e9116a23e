/*
 * A zero-argument function that returns the access SDK API from SharryAccess; BadgeManager uses it
 * as its lazy initializer, so the lookup waits until first use.
 */
package app.badges;

import access.sdk.AccessSdkApi;

import kotlin.jvm.internal.Lambda;

import com.mitanix.library_access.SharryAccess;

import kotlin.jvm.functions.Function0;

final class AccessApiProvider extends Lambda implements Function0 {

    public static final AccessApiProvider INSTANCE = new AccessApiProvider();

    AccessApiProvider() {
        super(0);
    }

    @Override
    public final AccessSdkApi invoke() {
        return SharryAccess.INSTANCE.getAccessApiInstance();
    }
}
