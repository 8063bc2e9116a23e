/*
 * Supplies the EnableNotificationUseCase singleton, built only from the profile API.
 * ModuleDefinition registers INSTANCE, and Koin calls invoke once, on first lookup.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.profile.ProfileApi;
import app.notification.EnableNotificationUseCase;
import kotlin.jvm.functions.Function2;

final class ContactServiceFactory extends Lambda implements Function2 {
    public static final ContactServiceFactory INSTANCE = new ContactServiceFactory();

    ContactServiceFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    public final EnableNotificationUseCase create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // ProfileApi is resolved by class with no qualifier, the same definition
        // UserProfileViewModel receives, so both use one profile API binding.
        return new EnableNotificationUseCase((ProfileApi) scope.get(Reflection.getOrCreateKotlinClass(ProfileApi.class), null, null));
    }
}
