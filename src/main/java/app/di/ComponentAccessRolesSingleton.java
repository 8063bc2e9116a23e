/*
 * Builds a ComponentAccessRolesUseCase from the ProfileApi and the SignedInUserStore held by a
 * Koin scope, passed to the constructor in that order.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.profile.ProfileApi;
import app.profile.usecase.ComponentAccessRolesUseCase;
import app.repository.SignedInUserStore;

import kotlin.jvm.functions.Function2;

final class ComponentAccessRolesSingleton extends Lambda implements Function2 {
    /**
     * Stateless, so one instance is shared.
     */
    public static final ComponentAccessRolesSingleton instance = new ComponentAccessRolesSingleton();

    ComponentAccessRolesSingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Casts the generic arguments to Scope and ParametersHolder; arguments of other types
        // throw a ClassCastException.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final ComponentAccessRolesUseCase invoke(Scope scope, ParametersHolder parametersHolder) {
        // Both arguments must be non-null. The checks throw before any dependency is looked up,
        // and the holder is not used after this.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new ComponentAccessRolesUseCase((ProfileApi) scope.get(Reflection.getOrCreateKotlinClass(ProfileApi.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null));
    }
}
