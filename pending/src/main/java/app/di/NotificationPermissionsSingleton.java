package app.di;

import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;

import Bh.ParametersHolder;
import Eh.Scope;
import app.profile.api.ProfileApi;
import app.profile.usecase.NotificationPermissionsUseCase;
import app.repository.SignedInUserStore;

import kotlin.jvm.functions.Function2;

/**
 * Builds a NotificationPermissionsUseCase from ProfileApi and SignedInUserStore resolved in the
 * scope; the parameters holder is checked for null but never read.
 */
final class NotificationPermissionsSingleton extends Lambda implements Function2 {
    public static final NotificationPermissionsSingleton instance = new NotificationPermissionsSingleton();

    NotificationPermissionsSingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final NotificationPermissionsUseCase invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // Both dependencies are resolved with no qualifier and no parameters, so each must be
        // registered unqualified.
        return new NotificationPermissionsUseCase((ProfileApi) scope.e(Reflection.b(ProfileApi.class), null, null), (SignedInUserStore) scope.e(Reflection.b(SignedInUserStore.class), null, null));
    }
}
