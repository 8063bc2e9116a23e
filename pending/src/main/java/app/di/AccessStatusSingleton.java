package app.di;

import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;

import Bh.ParametersHolder;
import Eh.Scope;
import access.cards.AccessStatusViewModel;
import access.cards.ParkingCardListRepository;
import access.cards.AccessRoleListRepository;
import access.cards.SiteSettingsRepository;
import access.cards.UserPhotoRepository;
import app.repository.AppStateRepository;
import app.repository.SignedInUserStore;
import app.settings.SettingsRepository;

import kotlin.jvm.functions.Function2;

/**
 * Builds an AccessStatusViewModel from seven scope bindings, including parking, role and
 * site-settings repositories also defined in this package; the parameters holder is never read.
 */
final class AccessStatusSingleton extends Lambda implements Function2 {
    public static final AccessStatusSingleton instance = new AccessStatusSingleton();

    AccessStatusSingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final AccessStatusViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // Order is user store, app state, parking cards, settings, user photo, site settings,
        // access roles; each is resolved unqualified and must be registered.
        return new AccessStatusViewModel((SignedInUserStore) scope.e(Reflection.b(SignedInUserStore.class), null, null), (AppStateRepository) scope.e(Reflection.b(AppStateRepository.class), null, null), (ParkingCardListRepository) scope.e(Reflection.b(ParkingCardListRepository.class), null, null), (SettingsRepository) scope.e(Reflection.b(SettingsRepository.class), null, null), (UserPhotoRepository) scope.e(Reflection.b(UserPhotoRepository.class), null, null), (SiteSettingsRepository) scope.e(Reflection.b(SiteSettingsRepository.class), null, null), (AccessRoleListRepository) scope.e(Reflection.b(AccessRoleListRepository.class), null, null));
    }
}
