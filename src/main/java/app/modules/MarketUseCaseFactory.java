/*
 * Supplies the RequestChallengeCodeAction singleton from the auth service, analytics and site
 * repository. ModuleDefinition registers INSTANCE, and Koin calls invoke once, on first lookup.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.auth.RequestChallengeCodeAction;
import app.repository.SiteRepository;
import auth.AuthService;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;

final class MarketUseCaseFactory extends Lambda implements Function2 {
    public static final MarketUseCaseFactory INSTANCE = new MarketUseCaseFactory();

    MarketUseCaseFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * The holder is checked for null and otherwise ignored.
     */
    public final RequestChallengeCodeAction create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Analytics sits second here, before SiteRepository, unlike most factories, which put it
        // last. The order follows the constructor, and the distinct types keep a mix-up from
        // compiling.
        return new RequestChallengeCodeAction((AuthService) scope.get(Reflection.getOrCreateKotlinClass(AuthService.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null), (SiteRepository) scope.get(Reflection.getOrCreateKotlinClass(SiteRepository.class), null, null));
    }
}
