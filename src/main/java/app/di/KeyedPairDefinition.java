/*
 * Builds a MetricDetailViewModel for one long value from the caller and injects the scope's
 * PairKeySource and MetricListRepository. invoke casts Koin's receiver and parameters and forwards
 * them to create.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import api.PairKeySource;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import metrics.MetricDetailViewModel;
import metrics.MetricListRepository;

import kotlin.jvm.functions.Function2;

final class KeyedPairDefinition extends Lambda implements Function2 {
    public static final KeyedPairDefinition INSTANCE = new KeyedPairDefinition();

    KeyedPairDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (ParametersHolder) parameters);
    }

    public final MetricDetailViewModel create(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "<name for destructuring parameter 0>");
        // Only position 0 is read. It must exist and be non-null, since it is unboxed to a
        // primitive long; further parameters are ignored.
        long longValue = ((Number) parametersHolder.elementAt(0, Reflection.getOrCreateKotlinClass(Long.class))).longValue();
        // The two services resolve left to right through their default bindings, and Koin throws
        // on either lookup if nothing is bound.
        return new MetricDetailViewModel(longValue, (PairKeySource) scope.get(Reflection.getOrCreateKotlinClass(PairKeySource.class), null, null), (MetricListRepository) scope.get(Reflection.getOrCreateKotlinClass(MetricListRepository.class), null, null));
    }
}
