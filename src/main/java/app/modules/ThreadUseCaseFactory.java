/*
 * Supplies the TermsAcceptance singleton from the auth service and analytics. ModuleDefinition
 * registers INSTANCE, and Koin calls invoke once, on first lookup.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.auth.TermsAcceptance;
import auth.AuthService;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;

final class ThreadUseCaseFactory extends Lambda implements Function2 {
    public static final ThreadUseCaseFactory INSTANCE = new ThreadUseCaseFactory();

    ThreadUseCaseFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // The casts assume scope first, holder second.
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    public final TermsAcceptance create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Uses the same dependency pair as PrivacyPolicyAcceptance but is a separate product
        // class, so each gets its own singleton while sharing the AuthService definition.
        return new TermsAcceptance((AuthService) scope.get(Reflection.getOrCreateKotlinClass(AuthService.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}
