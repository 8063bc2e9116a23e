/*
 * Supplies the LogoutUseCase singleton from the app state repository, signed-in user store,
 * encrypted shared preferences, main API and analytics. ModuleDefinition registers INSTANCE, and
 * Koin calls invoke once.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import androidx.security.crypto.EncryptedSharedPreferences;
import app.auth2.LogoutUseCase;
import app.network.api.MainApi;
import app.repository.AppStateRepository;
import app.repository.SignedInUserStore;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;

final class MarketServiceFactory extends Lambda implements Function2 {
    public static final MarketServiceFactory INSTANCE = new MarketServiceFactory();

    MarketServiceFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * Called once, and later lookups reuse the cached instance.
     */
    public final LogoutUseCase create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // EncryptedSharedPreferences is requested by that concrete class, so its definition must
        // be registered under that type, not only as a plain SharedPreferences. All five lookups
        // are unqualified and run left to right, and the first missing binding aborts
        // construction.
        return new LogoutUseCase((AppStateRepository) scope.get(Reflection.getOrCreateKotlinClass(AppStateRepository.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null), (EncryptedSharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(EncryptedSharedPreferences.class), null, null), (MainApi) scope.get(Reflection.getOrCreateKotlinClass(MainApi.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}
