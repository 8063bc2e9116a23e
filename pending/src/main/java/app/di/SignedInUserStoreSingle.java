package app.di;

import Bh.ParametersHolder;
import Eh.Scope;
import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;
import app.network.api.MainApi;
import app.repository.SignedInUserStore;
import kotlin.jvm.functions.Function2;

final class SignedInUserStoreSingle extends Lambda implements Function2 {
    public static final SignedInUserStoreSingle INSTANCE = new SignedInUserStoreSingle();

    SignedInUserStoreSingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Untyped Function2 entry point. It casts both arguments and delegates to the typed
        // overload.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final SignedInUserStore invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // Needs only MainApi. Several other definitions resolve this store, so it must be
        // resolvable first.
        return new SignedInUserStore((MainApi) scope.e(Reflection.b(MainApi.class), null, null));
    }
}
