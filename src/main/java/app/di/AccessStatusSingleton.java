/*
 * Builds an AccessStatusViewModel from seven dependencies looked up by class in a Koin scope, with
 * no qualifier and no parameters: signed-in user, app state, parking card list, settings, user
 * photo, site settings and access role list. The constructor takes them in exactly that order, so
 * any change to the constructor must be mirrored in the argument list here.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import access.cards.AccessStatusViewModel;
import access.cards.ParkingCardListRepository;
import access.cards.AccessRoleListRepository;
import access.cards.SiteSettingsRepository;
import access.cards.UserPhotoRepository;
import app.repository.AppStateRepository;
import app.repository.SignedInUserStore;
import app.settings.SettingsRepository;

import kotlin.jvm.functions.Function2;

final class AccessStatusSingleton extends Lambda implements Function2 {
    /**
     * Single shared instance; nothing in the class varies between calls.
     */
    public static final AccessStatusSingleton instance = new AccessStatusSingleton();

    AccessStatusSingleton() {
        // Arity 2 records that invoke takes a scope and a parameters holder.
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final AccessStatusViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // The holder is checked here but never read, so an empty holder works as well as any
        // other.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new AccessStatusViewModel((SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null), (AppStateRepository) scope.get(Reflection.getOrCreateKotlinClass(AppStateRepository.class), null, null), (ParkingCardListRepository) scope.get(Reflection.getOrCreateKotlinClass(ParkingCardListRepository.class), null, null), (SettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null), (UserPhotoRepository) scope.get(Reflection.getOrCreateKotlinClass(UserPhotoRepository.class), null, null), (SiteSettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SiteSettingsRepository.class), null, null), (AccessRoleListRepository) scope.get(Reflection.getOrCreateKotlinClass(AccessRoleListRepository.class), null, null));
    }
}
