package app.di;

import Bh.a_2;
import Bh.b_2;
import entity.ParameterizedEntity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import app.neighbours.NeighboursApi;
import app.neighbours2.NeighboursCompaniesLoader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Factory for ParameterizedEntity; it takes two Long parameters and builds its own
 * NeighboursCompaniesLoader in turn, passing that nested factory its parameters.
 */
final class ParameterizedEntityDefinition extends Lambda implements Function2 {
    public static final ParameterizedEntityDefinition INSTANCE = new ParameterizedEntityDefinition();

    ParameterizedEntityDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (a_2) parameters);
    }

    public final ParameterizedEntity create(Scope scope, a_2 parametersHolder) {
        Intrinsics.h(scope, "$this$factory");
        Intrinsics.h(parametersHolder, "<name for destructuring parameter 0>");
        long longValue = ((Number) parametersHolder.a(0, Reflection.b(Long.class))).longValue();
        // Declared final so that the anonymous parameter supplier below can capture it.
        final long longValue2 = ((Number) parametersHolder.a(1, Reflection.b(Long.class))).longValue();
        // The loader is resolved with the second id and false as its parameters
        return new ParameterizedEntity(longValue, (NeighboursCompaniesLoader) scope.e(Reflection.b(NeighboursCompaniesLoader.class), null, new Function0() {
            @Override
            public final a_2 invoke() {
                // The supplier is only called when the loader is resolved. For parameters (5, 9),
                // this builds the loader with (9, false); parameter 0 (5) goes to
                // ParameterizedEntity itself.
                return b_2.b(longValue2, Boolean.FALSE);
            }
        }), (NeighboursApi) scope.e(Reflection.b(NeighboursApi.class), null, null));
    }
}
