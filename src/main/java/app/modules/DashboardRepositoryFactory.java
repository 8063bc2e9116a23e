/*
 * Supplies the ChallengeCodeViewModel singleton, wiring in the auth service, app state repository,
 * signed-in user store and analytics. ModuleDefinition registers INSTANCE, and Koin calls invoke
 * once.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.auth.ChallengeCodeViewModel;
import app.repository.AppStateRepository;
import app.repository.SignedInUserStore;
import auth.AuthService;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;

final class DashboardRepositoryFactory extends Lambda implements Function2 {
    public static final DashboardRepositoryFactory INSTANCE = new DashboardRepositoryFactory();

    DashboardRepositoryFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * Takes the same four dependencies, in the same order, as the SubmitVerification factory. It
     * still produces a separate singleton because the product class differs.
     */
    public final ChallengeCodeViewModel create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // All four lookups are unqualified and run left to right, and the first missing binding
        // ends creation.
        return new ChallengeCodeViewModel((AuthService) scope.get(Reflection.getOrCreateKotlinClass(AuthService.class), null, null), (AppStateRepository) scope.get(Reflection.getOrCreateKotlinClass(AppStateRepository.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}
