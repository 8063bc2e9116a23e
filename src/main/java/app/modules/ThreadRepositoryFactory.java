/*
 * Supplies the ResetAppState singleton from the app state repository and analytics.
 * ModuleDefinition registers INSTANCE, and Koin calls invoke on first lookup.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.auth.ResetAppState;
import app.repository.AppStateRepository;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;

final class ThreadRepositoryFactory extends Lambda implements Function2 {
    public static final ThreadRepositoryFactory INSTANCE = new ThreadRepositoryFactory();

    ThreadRepositoryFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * The holder is only null-checked, and no parameters are read.
     */
    public final ResetAppState create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // AppStateRepository is resolved by class alone, the same definition the logout, login and
        // tutorial factories receive, so all of them act on one binding.
        return new ResetAppState((AppStateRepository) scope.get(Reflection.getOrCreateKotlinClass(AppStateRepository.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}
