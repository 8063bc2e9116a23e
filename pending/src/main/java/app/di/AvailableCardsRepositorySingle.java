package app.di;

import Bh.ParametersHolder;
import Eh.Scope;
import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;
import access.cards.AvailableCardsRepository;
import app.api.AccessApi;
import app.repository.SignedInUserStore;
import kotlin.jvm.functions.Function2;

final class AvailableCardsRepositorySingle extends Lambda implements Function2 {
    public static final AvailableCardsRepositorySingle INSTANCE = new AvailableCardsRepositorySingle();

    AvailableCardsRepositorySingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Untyped Function2 entry point. It casts both arguments and delegates to the typed
        // overload.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final AvailableCardsRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // Takes app.api.AccessApi and SignedInUserStore, both resolved from the scope without
        // qualifiers.
        return new AvailableCardsRepository((AccessApi) scope.e(Reflection.b(AccessApi.class), null, null), (SignedInUserStore) scope.e(Reflection.b(SignedInUserStore.class), null, null));
    }
}
