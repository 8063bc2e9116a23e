package app.di;

import Bh.ParametersHolder;
import Eh.Scope;
import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;
import auth.AuthService;
import kotlin.jvm.functions.Function2;
import clarification.ClarificationItemStore;

final class ClarificationItemStoreSingle extends Lambda implements Function2 {
    public static final ClarificationItemStoreSingle INSTANCE = new ClarificationItemStoreSingle();

    ClarificationItemStoreSingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Untyped Function2 entry point. It casts both arguments and delegates to the typed
        // overload.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final ClarificationItemStore invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "<name for destructuring parameter 0>");
        // Two Long parameters are required, at positions 0 and 1, and swapping them swaps the
        // constructor arguments. Although this is declared single, it still reads parameters.
        return new ClarificationItemStore(((Number) parametersHolder.a(0, Reflection.b(Long.class))).longValue(), ((Number) parametersHolder.a(1, Reflection.b(Long.class))).longValue(), (AuthService) scope.e(Reflection.b(AuthService.class), null, null));
    }
}
