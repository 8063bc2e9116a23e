/*
 * Builds a NeighboursCompaniesLoader from an int and a boolean passed by the caller, plus the
 * scope's NeighboursApi. Callers must pass the int first and the boolean second; if the two are
 * swapped, the casts throw.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import app.neighbours.NeighboursApi;
import app.neighbours2.NeighboursCompaniesLoader;

import kotlin.jvm.functions.Function2;

final class IndexedFlagDefinition extends Lambda implements Function2 {
    public static final IndexedFlagDefinition INSTANCE = new IndexedFlagDefinition();

    IndexedFlagDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (ParametersHolder) parameters);
    }

    public final NeighboursCompaniesLoader create(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "<name for destructuring parameter 0>");
        // Both values are unboxed, so a null at either position throws before the loader is built.
        int intValue = ((Number) parametersHolder.elementAt(0, Reflection.getOrCreateKotlinClass(Integer.class))).intValue();
        boolean booleanValue = ((Boolean) parametersHolder.elementAt(1, Reflection.getOrCreateKotlinClass(Boolean.class))).booleanValue();
        // NeighboursApi is the scope's unqualified binding; Koin throws if none is bound.
        return new NeighboursCompaniesLoader(intValue, booleanValue, (NeighboursApi) scope.get(Reflection.getOrCreateKotlinClass(NeighboursApi.class), null, null));
    }
}
