/*
 * Supplies a fresh random UUID string; it seeds the saveable registry key in rememberLauncher, so
 * each new launcher gets its own key.
 */
package compose.activityresult;

import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RememberLauncherKt$RandomKey extends Lambda implements Function0 {
    public static final RememberLauncherKt$RandomKey INSTANCE = new RememberLauncherKt$RandomKey();

    RememberLauncherKt$RandomKey() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        return UUID.randomUUID().toString();
    }
}
