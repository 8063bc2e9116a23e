package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import auth.AuthService;
import kotlin.jvm.functions.Function2;
import app.policy.PrivacyPolicyRepository;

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

    public final PrivacyPolicyRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "<name for destructuring parameter 0>");
        // Two Long parameters are required, at positions 0 and 1 (the company, then the floor), and
        // swapping them swaps the constructor arguments. Although this is declared single, it still reads parameters.
        return new PrivacyPolicyRepository((AuthService) scope.get(Reflection.getOrCreateKotlinClass(AuthService.class), null, null), ((Number) parametersHolder.elementAt(0, Reflection.getOrCreateKotlinClass(Long.class))).longValue(), ((Number) parametersHolder.elementAt(1, Reflection.getOrCreateKotlinClass(Long.class))).longValue());
    }
}
