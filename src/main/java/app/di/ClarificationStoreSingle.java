/*
 * Builds a TermsAndConditionsRepository, not a clarification type, from the AuthService resolved
 * in the scope. The parameters are checked for null but never read.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import auth.AuthService;
import kotlin.jvm.functions.Function2;
import terms.data.TermsAndConditionsRepository;

final class ClarificationStoreSingle extends Lambda implements Function2 {
    public static final ClarificationStoreSingle INSTANCE = new ClarificationStoreSingle();

    ClarificationStoreSingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final TermsAndConditionsRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // AuthService is the same type ClarificationItemStoreSingle resolves, and both take it
        // through the default unqualified definition.
        return new TermsAndConditionsRepository((AuthService) scope.get(Reflection.getOrCreateKotlinClass(AuthService.class), null, null));
    }
}
