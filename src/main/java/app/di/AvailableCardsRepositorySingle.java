/*
 * Builds an AvailableCardsRepository by resolving an AccessApi and a SignedInUserStore from the
 * Koin scope passed in. The untyped invoke casts its arguments and hands them to the typed one,
 * which checks both for null before resolving.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import access.cards.AvailableCardsRepository;
import app.api.AccessApi;
import app.repository.SignedInUserStore;
import kotlin.jvm.functions.Function2;

final class AvailableCardsRepositorySingle extends Lambda implements Function2 {
    public static final AvailableCardsRepositorySingle INSTANCE = new AvailableCardsRepositorySingle();

    AvailableCardsRepositorySingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final AvailableCardsRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Both lookups pass no qualifier and no parameters, so each takes the default definition
        // of its type and throws if none is registered.
        return new AvailableCardsRepository((AccessApi) scope.get(Reflection.getOrCreateKotlinClass(AccessApi.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null));
    }
}
