/*
 * Supplies the LoginWithUuid singleton from the auth service, analytics and app state repository.
 * ModuleDefinition registers INSTANCE, and Koin calls invoke on first lookup.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.auth.LoginWithUuid;
import app.repository.AppStateRepository;
import auth.AuthService;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;

final class NotificationUseCaseFactory extends Lambda implements Function2 {
    public static final NotificationUseCaseFactory INSTANCE = new NotificationUseCaseFactory();

    NotificationUseCaseFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * Runs once per container, and later lookups get the cached instance.
     */
    public final LoginWithUuid create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Argument order is auth service, analytics, then app state repository, to match the
        // constructor. All three are unqualified lookups, and the first missing binding stops
        // construction.
        return new LoginWithUuid((AuthService) scope.get(Reflection.getOrCreateKotlinClass(AuthService.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null), (AppStateRepository) scope.get(Reflection.getOrCreateKotlinClass(AppStateRepository.class), null, null));
    }
}
