/*
 * Builds a CardFormatViewModel from three dependencies resolved out of a Koin scope: the
 * AccessSdkApi, the signed-in user store and the site repository.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import access.cards.CardFormatViewModel;
import access.sdk.AccessSdkApi;
import app.repository.SignedInUserStore;
import app.repository.SiteRepository;

import kotlin.jvm.functions.Function2;

final class CardFormatSingleton extends Lambda implements Function2 {
    /**
     * Reusable instance; the class carries no state.
     */
    public static final CardFormatSingleton instance = new CardFormatSingleton();

    CardFormatSingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Bridge for untyped callers that casts the arguments and delegates to the typed invoke.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final CardFormatViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each scope.get call passes a null qualifier and null parameters, so the default binding
        // for each class is returned; if any binding is missing, construction fails.
        return new CardFormatViewModel((AccessSdkApi) scope.get(Reflection.getOrCreateKotlinClass(AccessSdkApi.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null), (SiteRepository) scope.get(Reflection.getOrCreateKotlinClass(SiteRepository.class), null, null));
    }
}
