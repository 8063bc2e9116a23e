/*
 * Builds a RetailerService around an AboutApi resolved from the Koin scope. invoke casts the raw
 * arguments and forwards them to create, which fetches the API and passes it to the constructor.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.about.RetailerService;
import app.about.api.AboutApi;

import kotlin.jvm.functions.Function2;

final class RetailerServiceDefinition extends Lambda implements Function2 {
    /**
     * Stateless, so a single static instance can be shared by every registration and resolution.
     */
    public static final RetailerServiceDefinition instance = new RetailerServiceDefinition();

    RetailerServiceDefinition() {
        super(2);
    }

    @Override public Object invoke(Object scope, Object params) {
        return this.create((Scope)scope, (ParametersHolder)params);
    }
    public final RetailerService create(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        return new RetailerService((AboutApi)scope.get(Reflection.getOrCreateKotlinClass(AboutApi.class), null, null));
    }
}
