/*
 * Default value for the registry-owner composition local: it always returns null, so currentOwner
 * knows no owner was provided and falls back to searching the Android context.
 */
package compose.activityresult;

import androidx.activity.result.ActivityResultRegistryOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ResultRegistryOwnerProvider$NullOwner extends Lambda implements Function0 {
    public static final ResultRegistryOwnerProvider$NullOwner INSTANCE = new ResultRegistryOwnerProvider$NullOwner();

    ResultRegistryOwnerProvider$NullOwner() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ActivityResultRegistryOwner invoke() {
        return null;
    }
}
