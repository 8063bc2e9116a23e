/*
 * Builds an AccessListViewModel by resolving seven dependencies from a Koin scope and passing them
 * to its constructor in a fixed order: settings, signed-in user, parking card list, the RenriVan
 * list view model, available cards, card format and access role list. Each lookup uses no
 * qualifier and no parameters, so the scope's default definition of each type is used. The
 * parameters holder given to invoke is only null-checked.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import access.cards.AccessListViewModel;
import access.cards.AvailableCardsRepository;
import access.cards.CardFormatViewModel;
import access.cards.ParkingCardListRepository;
import access.cards.AccessRoleListRepository;
import access.cards.RenriVanListViewModel;
import app.repository.SignedInUserStore;
import app.settings.SettingsRepository;

import kotlin.jvm.functions.Function2;

final class AccessListSingleton extends Lambda implements Function2 {
    /**
     * One stateless instance is enough, since the class keeps no fields.
     */
    public static final AccessListSingleton instance = new AccessListSingleton();

    AccessListSingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Untyped entry point that casts both arguments and delegates; an argument of another type
        // fails with a ClassCastException.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final AccessListViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new AccessListViewModel((SettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null), (ParkingCardListRepository) scope.get(Reflection.getOrCreateKotlinClass(ParkingCardListRepository.class), null, null), (RenriVanListViewModel) scope.get(Reflection.getOrCreateKotlinClass(RenriVanListViewModel.class), null, null), (AvailableCardsRepository) scope.get(Reflection.getOrCreateKotlinClass(AvailableCardsRepository.class), null, null), (CardFormatViewModel) scope.get(Reflection.getOrCreateKotlinClass(CardFormatViewModel.class), null, null), (AccessRoleListRepository) scope.get(Reflection.getOrCreateKotlinClass(AccessRoleListRepository.class), null, null));
    }
}
