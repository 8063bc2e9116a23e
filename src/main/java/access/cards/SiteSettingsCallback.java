/*
 * Stores a site settings response into a shared ObjectRef, so the code that created the ref can
 * read it after the call returns. A null response fails the not-null check.
 */
package access.cards;

import com.mitanix.component_access.data.json.entity.SiteSettingsJson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class SiteSettingsCallback extends Lambda implements Function1 {
    final Ref.ObjectRef result;

    SiteSettingsCallback(Ref.ObjectRef objectRef) {
        super(1);
        this.result = objectRef;
    }

    public final void storeResponse(SiteSettingsJson siteSettingsJson) {
        Intrinsics.checkNotNullParameter(siteSettingsJson, "siteSettingsResponse");
        // Overwrites any value stored earlier in the ref.
        this.result.element = siteSettingsJson;
    }

    @Override
    public Object invoke(Object obj) {
        storeResponse((SiteSettingsJson) obj);
        return Unit.INSTANCE;
    }
}
