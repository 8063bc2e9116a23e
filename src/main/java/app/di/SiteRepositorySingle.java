/*
 * Builds a SiteRepository from two scope dependencies, MainApi and SignedInUserStore, without
 * reading caller parameters.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.network.api.MainApi;
import app.repository.SignedInUserStore;
import app.repository.SiteRepository;
import kotlin.jvm.functions.Function2;

final class SiteRepositorySingle extends Lambda implements Function2 {
    public static final SiteRepositorySingle INSTANCE = new SiteRepositorySingle();

    SiteRepositorySingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final SiteRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // SignedInUserStoreSingle also takes MainApi, so building SiteRepository through these
        // functions resolves MainApi for both. The order MainApi, then SignedInUserStore matches
        // the constructor.
        return new SiteRepository((MainApi) scope.get(Reflection.getOrCreateKotlinClass(MainApi.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null));
    }
}
