package app.modules;

import Bh.ParametersHolder;
import Eh.Scope;
import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;
import account.ProfileApi;
import app.notification.EnableNotificationUseCase;
import kotlin.jvm.functions.Function2;

/**
 * Builds the EnableNotificationUseCase singleton, whose only dependency is the profile API.
 */
final class ContactServiceFactory extends Lambda implements Function2 {
    public static final ContactServiceFactory INSTANCE = new ContactServiceFactory();

    ContactServiceFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * A single unqualified lookup; no analytics is passed.
     */
    public final EnableNotificationUseCase create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new EnableNotificationUseCase((ProfileApi) scope.get(Reflection.getOrCreateKotlinClass(ProfileApi.class), null, null));
    }
}
