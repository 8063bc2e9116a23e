package app.di;

import org.koin.core.parameter.ParametersHolder;
import app.neighbours.NeighbourCompanyRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import app.neighbours.NeighboursApi;

import kotlin.jvm.functions.Function2;

/**
 * Factory for a neighbour company's repository (NeighbourCompanyRepository); it takes two Long
 * parameters, the company's id and its location's id, and loads the company by its id.
 */
final class ParameterizedEntityDefinition extends Lambda implements Function2 {
    public static final ParameterizedEntityDefinition INSTANCE = new ParameterizedEntityDefinition();

    ParameterizedEntityDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (ParametersHolder) parameters);
    }

    public final NeighbourCompanyRepository create(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "<name for destructuring parameter 0>");
        long longValue = ((Number) parametersHolder.elementAt(0, Reflection.getOrCreateKotlinClass(Long.class))).longValue();
        // The repository loads the company by its id alone, so the location's id (parameter 1)
        // and the location's company loader are not handed on.
        return new NeighbourCompanyRepository(longValue, (NeighboursApi) scope.get(Reflection.getOrCreateKotlinClass(NeighboursApi.class), null, null));
    }
}
