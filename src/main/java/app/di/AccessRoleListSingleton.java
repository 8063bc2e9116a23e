/*
 * Builds an AccessRoleListRepository from the AccessApi and the SignedInUserStore found in a Koin
 * scope, resolving each by its class with no qualifier.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import access.cards.AccessRoleListRepository;
import app.api.AccessApi;
import app.repository.SignedInUserStore;

import kotlin.jvm.functions.Function2;

final class AccessRoleListSingleton extends Lambda implements Function2 {
    public static final AccessRoleListSingleton instance = new AccessRoleListSingleton();

    AccessRoleListSingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Casts the untyped arguments and forwards them to the typed overload below.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final AccessRoleListRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        // The null checks on both arguments throw before any lookup is attempted; the holder is
        // not used beyond this check.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new AccessRoleListRepository((AccessApi) scope.get(Reflection.getOrCreateKotlinClass(AccessApi.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null));
    }
}
