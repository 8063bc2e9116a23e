package app.di;

import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;

import Bh.ParametersHolder;
import Eh.Scope;
import access.cards.AccessCardsViewModel;
import app.repository.SignedInUserStore;
import access.cards.SiteSettingsRepository;
import app.access.badge.BadgeAccessViewModel;
import app.settings.SettingsRepository;

import kotlin.jvm.functions.Function2;

/**
 * Builds an AccessCardsViewModel from settings, badge access, user store and site settings
 * resolved in the scope; the parameters holder is checked for null but never read.
 */
final class AccessCardsSingleton extends Lambda implements Function2 {
    public static final AccessCardsSingleton instance = new AccessCardsSingleton();

    AccessCardsSingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final AccessCardsViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // Argument order follows the constructor: SettingsRepository, BadgeAccessViewModel,
        // SignedInUserStore, then SiteSettingsRepository.
        return new AccessCardsViewModel((SettingsRepository) scope.e(Reflection.b(SettingsRepository.class), null, null), (BadgeAccessViewModel) scope.e(Reflection.b(BadgeAccessViewModel.class), null, null), (SignedInUserStore) scope.e(Reflection.b(SignedInUserStore.class), null, null), (SiteSettingsRepository) scope.e(Reflection.b(SiteSettingsRepository.class), null, null));
    }
}
