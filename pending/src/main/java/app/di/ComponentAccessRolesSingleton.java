package app.di;

import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;

import Bh.ParametersHolder;
import Eh.Scope;
import app.profile.api.ProfileApi;
import app.profile.usecase.ComponentAccessRolesUseCase;
import app.repository.SignedInUserStore;

import kotlin.jvm.functions.Function2;

/**
 * Builds a ComponentAccessRolesUseCase from ProfileApi and SignedInUserStore in the scope; the
 * parameters holder is checked for null but never read.
 */
final class ComponentAccessRolesSingleton extends Lambda implements Function2 {
    public static final ComponentAccessRolesSingleton instance = new ComponentAccessRolesSingleton();

    ComponentAccessRolesSingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final ComponentAccessRolesUseCase invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // Argument order follows the constructor: ProfileApi first, then SignedInUserStore; both
        // must be registered unqualified.
        return new ComponentAccessRolesUseCase((ProfileApi) scope.e(Reflection.b(ProfileApi.class), null, null), (SignedInUserStore) scope.e(Reflection.b(SignedInUserStore.class), null, null));
    }
}
