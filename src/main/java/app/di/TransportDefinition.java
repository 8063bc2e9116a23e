/*
 * Builds a TransportViewModel from a TransportApi and a SignedInUserStore, both resolved from the
 * Koin scope. invoke casts the raw arguments and forwards them to create.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.repository.SignedInUserStore;
import app.transport.TransportViewModel;
import app.transport.api.TransportApi;

import kotlin.jvm.functions.Function2;

final class TransportDefinition extends Lambda implements Function2 {
    public static final TransportDefinition instance = new TransportDefinition();

    TransportDefinition() {
        super(2);
    }

    @Override public Object invoke(Object scope, Object params) {
        return this.create((Scope)scope, (ParametersHolder)params);
    }
    public final TransportViewModel create(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // Arguments are evaluated left to right, so the API lookup runs first. If either lookup
        // throws, no view model is built. Their order must match the constructor's parameters.
        return new TransportViewModel((TransportApi)scope.get(Reflection.getOrCreateKotlinClass(TransportApi.class), null, null), (SignedInUserStore)scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null));
    }
}
