package app.di;

import Bh.ParametersHolder;
import Eh.Scope;
import Pe.Intrinsics;
import Pe.Lambda;
import app.repository.AppStateRepository;
import kotlin.jvm.functions.Function2;

final class AppStateRepositorySingle extends Lambda implements Function2 {
    public static final AppStateRepositorySingle INSTANCE = new AppStateRepositorySingle();

    AppStateRepositorySingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Untyped Function2 entry point. It casts both arguments and delegates to the typed
        // overload.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final AppStateRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // Created without dependencies, and the parameters holder is never read.
        return new AppStateRepository();
    }
}
