/*
 * Supplies the FinishTutorialUseCase singleton from the app state repository and analytics. It is
 * the first definition ModuleDefinition registers, though registration order does not affect when
 * it is created.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.repository.AppStateRepository;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;
import tutorial.FinishTutorialUseCase;

final class ContentStoreFactory extends Lambda implements Function2 {
    public static final ContentStoreFactory INSTANCE = new ContentStoreFactory();

    ContentStoreFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    public final FinishTutorialUseCase create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both dependencies are looked up by class alone. AppStateRepository is the same
        // unqualified binding that the logout, reset and login factories also receive.
        return new FinishTutorialUseCase((AppStateRepository) scope.get(Reflection.getOrCreateKotlinClass(AppStateRepository.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}
