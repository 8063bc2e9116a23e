package app.di;

import Bh.ParametersHolder;
import Eh.Scope;
import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;
import auth.AuthService;
import kotlin.jvm.functions.Function2;
import clarification.ClarificationStore;

final class ClarificationStoreSingle extends Lambda implements Function2 {
    public static final ClarificationStoreSingle INSTANCE = new ClarificationStoreSingle();

    ClarificationStoreSingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Untyped Function2 entry point. It casts both arguments and delegates to the typed
        // overload.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final ClarificationStore invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // Needs an AuthService binding in the same scope.
        return new ClarificationStore((AuthService) scope.e(Reflection.b(AuthService.class), null, null));
    }
}
