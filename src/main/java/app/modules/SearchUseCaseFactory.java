/*
 * Supplies the SessionRefreshUseCase singleton from the main API, signed-in user store and app
 * state repository. ModuleDefinition registers INSTANCE, and Koin calls invoke on first lookup.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.auth2.SessionRefreshUseCase;
import app.network.api.MainApi;
import app.repository.AppStateRepository;
import app.repository.SignedInUserStore;
import kotlin.jvm.functions.Function2;

final class SearchUseCaseFactory extends Lambda implements Function2 {
    public static final SearchUseCaseFactory INSTANCE = new SearchUseCaseFactory();

    SearchUseCaseFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * Runs once per container.
     */
    public final SessionRefreshUseCase create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // MainApi is requested twice, first and fourth, with the same unqualified key. Both
        // constructor slots receive whatever that one definition yields, which is one shared
        // object when it is a singleton.
        return new SessionRefreshUseCase((MainApi) scope.get(Reflection.getOrCreateKotlinClass(MainApi.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null), (AppStateRepository) scope.get(Reflection.getOrCreateKotlinClass(AppStateRepository.class), null, null), (MainApi) scope.get(Reflection.getOrCreateKotlinClass(MainApi.class), null, null));
    }
}
