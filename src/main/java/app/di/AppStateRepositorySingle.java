/*
 * Supplies a new AppStateRepository on each invoke and needs nothing from the scope or the
 * parameters. It is a stateless two-argument function object that a Koin definition can call.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.repository.AppStateRepository;
import kotlin.jvm.functions.Function2;

final class AppStateRepositorySingle extends Lambda implements Function2 {
    public static final AppStateRepositorySingle INSTANCE = new AppStateRepositorySingle();

    AppStateRepositorySingle() {
        super(2);
    }

    /**
     * This is the untyped Function2 entry point, which casts both arguments and forwards them. An
     * argument of any other type throws ClassCastException.
     */
    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final AppStateRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new AppStateRepository();
    }
}
