package app.di;

import Bh.ParametersHolder;
import Eh.Scope;
import Pe.Intrinsics;
import Pe.Lambda;
import app.dashboard.PlaceholderRepository;
import kotlin.jvm.functions.Function2;

final class PlaceholderRepositorySingle extends Lambda implements Function2 {
    public static final PlaceholderRepositorySingle INSTANCE = new PlaceholderRepositorySingle();

    PlaceholderRepositorySingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Untyped Function2 entry point. It casts both arguments and delegates to the typed
        // overload.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final PlaceholderRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // Takes no dependencies, and the parameters holder is never read.
        return new PlaceholderRepository();
    }
}
