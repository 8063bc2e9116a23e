/*
 * Resolves one dependency from the Koin scope and wraps it in a repository; each invoke call
 * constructs a new repository object.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.neighbours.NeighboursApi;
import app.neighbours.NeighboursLocationListRepository;

import kotlin.jvm.functions.Function2;

/**
 * Builds the neighbours' locations list (NeighboursLocationListRepository) from the NeighboursApi in the scope; the parameters holder is
 * checked for null but never read.
 */
final class NeighboursRepositorySingleton extends Lambda implements Function2 {
    /**
     * One shared instance; the class keeps no state between calls.
     */
    public static final NeighboursRepositorySingleton instance = new NeighboursRepositorySingleton();

    NeighboursRepositorySingleton() {
        // Arity 2 matches the scope and parameters arguments of invoke.
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Casts the untyped arguments; anything other than a Scope and a ParametersHolder throws a
        // ClassCastException.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final NeighboursLocationListRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new NeighboursLocationListRepository((NeighboursApi) scope.get(Reflection.getOrCreateKotlinClass(NeighboursApi.class), null, null));
    }
}
