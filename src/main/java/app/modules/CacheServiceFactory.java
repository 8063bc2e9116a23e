package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.api.AccessApi;
import app.repository.SignedInUserStore;
import app.access.badge.CardFormatViewModel;
import kotlin.jvm.functions.Function2;

/**
 * Builds the CardFormatViewModel singleton (the issue-card check) from the access API and the
 * signed-in user store.
 */
final class CacheServiceFactory extends Lambda implements Function2 {
    public static final CacheServiceFactory INSTANCE = new CacheServiceFactory();

    CacheServiceFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * Unlike most factories here it takes no analytics; both dependencies must be bound without
     * qualifiers.
     */
    public final CardFormatViewModel create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new CardFormatViewModel((AccessApi) scope.get(Reflection.getOrCreateKotlinClass(AccessApi.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null));
    }
}
