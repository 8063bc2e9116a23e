package app.di;

import Bh.ParametersHolder;
import Eh.Scope;
import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;
import app.network.api.MainApi;
import app.repository.SignedInUserStore;
import app.repository.SiteRepository;
import kotlin.jvm.functions.Function2;

final class SiteRepositorySingle extends Lambda implements Function2 {
    public static final SiteRepositorySingle INSTANCE = new SiteRepositorySingle();

    SiteRepositorySingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Untyped Function2 entry point. It casts both arguments and delegates to the typed
        // overload.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final SiteRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // SignedInUserStore is resolved here. That store itself depends on MainApi, so both need
        // bindings.
        return new SiteRepository((MainApi) scope.e(Reflection.b(MainApi.class), null, null), (SignedInUserStore) scope.e(Reflection.b(SignedInUserStore.class), null, null));
    }
}
