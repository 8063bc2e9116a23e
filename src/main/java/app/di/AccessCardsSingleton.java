/*
 * Builds an AccessCardsViewModel from four dependencies taken from the given Koin scope: settings,
 * badge access, the signed-in user and site settings. Every lookup uses no qualifier and no
 * parameters, so the scope must already be able to supply each of these types.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import access.cards.AccessCardsViewModel;
import app.repository.SignedInUserStore;
import access.cards.SiteSettingsRepository;
import app.access.badge.BadgeAccessViewModel;
import app.settings.SettingsRepository;

import kotlin.jvm.functions.Function2;

final class AccessCardsSingleton extends Lambda implements Function2 {
    /**
     * Shared, stateless instance; the class holds no fields, so one object serves every call.
     */
    public static final AccessCardsSingleton instance = new AccessCardsSingleton();

    AccessCardsSingleton() {
        // Arity 2 matches the two arguments that invoke takes.
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    /**
     * Both arguments are checked for null first; the parameters holder is never read after that.
     */
    public final AccessCardsViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new AccessCardsViewModel((SettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null), (BadgeAccessViewModel) scope.get(Reflection.getOrCreateKotlinClass(BadgeAccessViewModel.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null), (SiteSettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SiteSettingsRepository.class), null, null));
    }
}
