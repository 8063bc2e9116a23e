package app.di;

import Bh.a_2;
import keys.PairKeySource;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import metrics.MetricDetailViewModel;
import metrics.MetricListRepository;

import kotlin.jvm.functions.Function2;

/**
 * Factory for MetricDetailViewModel; every request gives a fresh instance bound to the Long id
 * passed by the caller, with PairKeySource and MetricListRepository taken from the scope.
 */
final class KeyedPairDefinition extends Lambda implements Function2 {
    public static final KeyedPairDefinition INSTANCE = new KeyedPairDefinition();

    KeyedPairDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (a_2) parameters);
    }

    public final MetricDetailViewModel create(Scope scope, a_2 parametersHolder) {
        Intrinsics.h(scope, "$this$factory");
        Intrinsics.h(parametersHolder, "<name for destructuring parameter 0>");
        // The id is read from parameter 0 as a Long, so an Int passed by the caller does not match
        // this lookup.
        long longValue = ((Number) parametersHolder.a(0, Reflection.b(Long.class))).longValue();
        return new MetricDetailViewModel(longValue, (PairKeySource) scope.e(Reflection.b(PairKeySource.class), null, null), (MetricListRepository) scope.e(Reflection.b(MetricListRepository.class), null, null));
    }
}
