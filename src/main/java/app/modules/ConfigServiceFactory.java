/*
 * Supplies the PinUpdateInteractor singleton from the access API and the signed-in user store.
 * ModuleDefinition registers INSTANCE, and Koin calls invoke on first lookup.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.access.badge.PinUpdateInteractor;
import app.api.AccessApi;
import app.repository.SignedInUserStore;
import kotlin.jvm.functions.Function2;

final class ConfigServiceFactory extends Lambda implements Function2 {
    public static final ConfigServiceFactory INSTANCE = new ConfigServiceFactory();

    ConfigServiceFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    public final PinUpdateInteractor create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // No analytics is passed here. Both arguments are resolved by class alone, so this
        // interactor receives the same AccessApi and SignedInUserStore definitions as
        // CardFormatViewModel.
        return new PinUpdateInteractor((AccessApi) scope.get(Reflection.getOrCreateKotlinClass(AccessApi.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null));
    }
}
