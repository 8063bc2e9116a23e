package app.di;

import Bh.ParametersHolder;
import Eh.Scope;
import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;
import account.AccountSource;
import destination.DestinationSettingsRepository;
import kotlin.jvm.functions.Function2;

final class DestinationSettingsRepositorySingle extends Lambda implements Function2 {
    public static final DestinationSettingsRepositorySingle INSTANCE = new DestinationSettingsRepositorySingle();

    DestinationSettingsRepositorySingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Untyped Function2 entry point. It casts both arguments and delegates to the typed
        // overload.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final DestinationSettingsRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // Shares the unqualified AccountSource binding with the list and detail repositories.
        return new DestinationSettingsRepository((AccountSource) scope.e(Reflection.b(AccountSource.class), null, null));
    }
}
