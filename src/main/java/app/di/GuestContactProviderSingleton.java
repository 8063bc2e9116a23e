/*
 * Creates a GuestContactProvider, which needs no dependencies; the scope and parameters are
 * null-checked but not otherwise used.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.invite.GuestContactProvider;

import kotlin.jvm.functions.Function2;

final class GuestContactProviderSingleton extends Lambda implements Function2 {
    /**
     * Single stateless instance, reused for every call.
     */
    public static final GuestContactProviderSingleton instance = new GuestContactProviderSingleton();

    GuestContactProviderSingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Casts the arguments and delegates to the typed invoke.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final GuestContactProvider invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The no-argument constructor is used, so nothing is resolved from the scope.
        return new GuestContactProvider();
    }
}
