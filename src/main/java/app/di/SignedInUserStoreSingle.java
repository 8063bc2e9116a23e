/*
 * Creates a SignedInUserStore from the scope's MainApi. Parameters are checked for null and not
 * used.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.network.api.MainApi;
import app.repository.SignedInUserStore;
import kotlin.jvm.functions.Function2;

final class SignedInUserStoreSingle extends Lambda implements Function2 {
    public static final SignedInUserStoreSingle INSTANCE = new SignedInUserStoreSingle();

    SignedInUserStoreSingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final SignedInUserStore invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The access-card, booking-loader, site and photo definitions here all request
        // SignedInUserStore. When this function is registered for that type, it backs all of them.
        return new SignedInUserStore((MainApi) scope.get(Reflection.getOrCreateKotlinClass(MainApi.class), null, null));
    }
}
