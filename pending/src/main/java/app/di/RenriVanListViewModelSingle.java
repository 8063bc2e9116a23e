package app.di;

import Bh.ParametersHolder;
import access.AccessApi;
import Eh.Scope;
import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;
import access.cards.RenriVanListViewModel;
import app.repository.SignedInUserStore;
import kotlin.jvm.functions.Function2;

final class RenriVanListViewModelSingle extends Lambda implements Function2 {
    public static final RenriVanListViewModelSingle INSTANCE = new RenriVanListViewModelSingle();

    RenriVanListViewModelSingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Untyped Function2 entry point. It casts both arguments and delegates to the typed
        // overload.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final RenriVanListViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // This AccessApi is imported from the access package, a different type from
        // app.api.AccessApi.
        return new RenriVanListViewModel((AccessApi) scope.e(Reflection.b(AccessApi.class), null, null), (SignedInUserStore) scope.e(Reflection.b(SignedInUserStore.class), null, null));
    }
}
