/*
 * Supplies the SubmitVerification singleton from the auth service, app state repository, signed-in
 * user store and analytics. ModuleDefinition registers INSTANCE, and Koin calls invoke on first
 * lookup.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.auth.SubmitVerification;
import app.repository.AppStateRepository;
import app.repository.SignedInUserStore;
import auth.AuthService;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;

final class DashboardUseCaseFactory extends Lambda implements Function2 {
    public static final DashboardUseCaseFactory INSTANCE = new DashboardUseCaseFactory();

    DashboardUseCaseFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * The ParametersHolder is checked but never read, so callers cannot pass per-call values into
     * SubmitVerification.
     */
    public final SubmitVerification create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Argument order must match the constructor's. The four types differ, so a misordering
        // fails to compile rather than wiring the wrong object.
        return new SubmitVerification((AuthService) scope.get(Reflection.getOrCreateKotlinClass(AuthService.class), null, null), (AppStateRepository) scope.get(Reflection.getOrCreateKotlinClass(AppStateRepository.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}
