package app.di;

import Bh.ParametersHolder;
import Eh.Scope;
import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;
import account.AccountSource;
import destination.DestinationListRepository;
import kotlin.jvm.functions.Function2;

final class DestinationListRepositorySingle extends Lambda implements Function2 {
    public static final DestinationListRepositorySingle INSTANCE = new DestinationListRepositorySingle();

    DestinationListRepositorySingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Untyped Function2 entry point. It casts both arguments and delegates to the typed
        // overload.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final DestinationListRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // Needs an AccountSource binding.
        return new DestinationListRepository((AccountSource) scope.e(Reflection.b(AccountSource.class), null, null));
    }
}
