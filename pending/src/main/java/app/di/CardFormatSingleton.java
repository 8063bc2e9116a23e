package app.di;

import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;

import Bh.ParametersHolder;
import Eh.Scope;
import access.cards.CardFormatViewModel;
import app.access.api.CardAccessApi;
import app.repository.SignedInUserStore;
import app.repository.SiteRepository;

import kotlin.jvm.functions.Function2;

/**
 * Builds a CardFormatViewModel from CardAccessApi, SignedInUserStore and SiteRepository in the
 * scope; the parameters holder is checked for null but never read.
 */
final class CardFormatSingleton extends Lambda implements Function2 {
    public static final CardFormatSingleton instance = new CardFormatSingleton();

    CardFormatSingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final CardFormatViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // Argument order follows the constructor: CardAccessApi, SignedInUserStore, then
        // SiteRepository, each resolved unqualified.
        return new CardFormatViewModel((CardAccessApi) scope.e(Reflection.b(CardAccessApi.class), null, null), (SignedInUserStore) scope.e(Reflection.b(SignedInUserStore.class), null, null), (SiteRepository) scope.e(Reflection.b(SiteRepository.class), null, null));
    }
}
