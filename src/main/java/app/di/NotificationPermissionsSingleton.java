/*
 * Builds a NotificationPermissionsUseCase from the ProfileApi and the signed-in user store
 * resolved out of a Koin scope, passed to the constructor in that order.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.profile.ProfileApi;
import app.profile.usecase.NotificationPermissionsUseCase;
import app.repository.SignedInUserStore;

import kotlin.jvm.functions.Function2;

final class NotificationPermissionsSingleton extends Lambda implements Function2 {
    /**
     * Shared, stateless instance.
     */
    public static final NotificationPermissionsSingleton instance = new NotificationPermissionsSingleton();

    NotificationPermissionsSingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Casts and forwards to the typed invoke.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final NotificationPermissionsUseCase invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // Both arguments must be non-null; the holder is not read after this check.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each dependency is resolved by class with a null qualifier and null parameters.
        return new NotificationPermissionsUseCase((ProfileApi) scope.get(Reflection.getOrCreateKotlinClass(ProfileApi.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null));
    }
}
