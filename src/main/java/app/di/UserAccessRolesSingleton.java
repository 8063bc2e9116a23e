/*
 * Builds a UserAccessRolesUseCase from the ProfileApi and the signed-in user store resolved from a
 * Koin scope, passed to the constructor in that order.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.profile.ProfileApi;
import app.profile.usecase.UserAccessRolesUseCase;
import app.repository.SignedInUserStore;

import kotlin.jvm.functions.Function2;

final class UserAccessRolesSingleton extends Lambda implements Function2 {
    /**
     * Shared instance; the class keeps no fields.
     */
    public static final UserAccessRolesSingleton instance = new UserAccessRolesSingleton();

    UserAccessRolesSingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Casts the untyped arguments and delegates to the typed invoke.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final UserAccessRolesUseCase invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // The holder is checked for null and then ignored.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each lookup passes a null qualifier and null parameters, which selects the default
        // binding.
        return new UserAccessRolesUseCase((ProfileApi) scope.get(Reflection.getOrCreateKotlinClass(ProfileApi.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null));
    }
}
