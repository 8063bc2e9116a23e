package app.di;

import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;

import Bh.ParametersHolder;
import Eh.Scope;
import app.neighbours.NeighboursApi;
import app.neighbours.data.NeighboursRepository;

import kotlin.jvm.functions.Function2;

/**
 * Builds a NeighboursRepository from the NeighboursApi in the scope; the parameters holder is
 * checked for null but never read.
 */
final class NeighboursRepositorySingleton extends Lambda implements Function2 {
    public static final NeighboursRepositorySingleton instance = new NeighboursRepositorySingleton();

    NeighboursRepositorySingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final NeighboursRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // NeighboursApi is resolved with no qualifier, so an unqualified binding must exist.
        return new NeighboursRepository((NeighboursApi) scope.e(Reflection.b(NeighboursApi.class), null, null));
    }
}
