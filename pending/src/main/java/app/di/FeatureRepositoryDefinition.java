/*
 * Builds a FeatureRepository around a FeatureApi. invoke casts its two untyped arguments to Scope
 * and ParametersHolder and forwards them to create, which hands the value scope.e returns for the
 * FeatureApi class to the repository constructor.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import feature.FeatureRepository;
import feature.api.FeatureApi;

import kotlin.jvm.functions.Function2;

final class FeatureRepositoryDefinition extends Lambda implements Function2 {
    /**
     * The object holds no fields, so one shared instance is enough.
     */
    public static final FeatureRepositoryDefinition instance = new FeatureRepositoryDefinition();

    FeatureRepositoryDefinition() {
        super(2);
    }

    @Override public Object invoke(Object scope, Object params) {
        return this.create((Scope)scope, (ParametersHolder)params);
    }
    public final FeatureRepository create(Scope scope, ParametersHolder params) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(params, "it");
        return new FeatureRepository((FeatureApi)scope.e(Reflection.b(FeatureApi.class), null, null));
    }
}
