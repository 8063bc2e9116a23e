/*
 * Supplies the SignInViewModel2 singleton from the auth service, clarification repository,
 * analytics, settings repository and site repository. ModuleDefinition registers INSTANCE, and
 * Koin calls invoke on first lookup.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.auth.SignInViewModel2;
import app.repository.SiteRepository;
import auth.AuthService;
import app.settings.SettingsRepository;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;
import clarification.ClarificationRepository;

final class ProfileSyncFactory extends Lambda implements Function2 {
    public static final ProfileSyncFactory INSTANCE = new ProfileSyncFactory();

    ProfileSyncFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * Called once per container, and every later request for SignInViewModel2 returns that
     * instance.
     */
    public final SignInViewModel2 create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Five unqualified lookups run left to right in constructor order. Each type is distinct,
        // so a reordering fails to compile, while a missing binding throws before the view model
        // exists.
        return new SignInViewModel2((AuthService) scope.get(Reflection.getOrCreateKotlinClass(AuthService.class), null, null), (ClarificationRepository) scope.get(Reflection.getOrCreateKotlinClass(ClarificationRepository.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null), (SettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null), (SiteRepository) scope.get(Reflection.getOrCreateKotlinClass(SiteRepository.class), null, null));
    }
}
