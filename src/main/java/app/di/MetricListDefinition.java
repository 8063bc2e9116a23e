/*
 * Builds a MetricListRepository around a PairKeySource resolved from the Koin scope. invoke casts
 * its raw arguments and forwards them to create, which fetches that source and passes it to the
 * constructor.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import api.PairKeySource;
import metrics.MetricListRepository;

import kotlin.jvm.functions.Function2;

final class MetricListDefinition extends Lambda implements Function2 {
    public static final MetricListDefinition instance = new MetricListDefinition();

    MetricListDefinition() {
        super(2);
    }

    @Override public Object invoke(Object scope, Object params) {
        // The casts fail with ClassCastException if the container passes anything other than a
        // Scope and a ParametersHolder.
        return this.create((Scope)scope, (ParametersHolder)params);
    }
    public final MetricListRepository create(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        return new MetricListRepository((PairKeySource)scope.get(Reflection.getOrCreateKotlinClass(PairKeySource.class), null, null));
    }
}
