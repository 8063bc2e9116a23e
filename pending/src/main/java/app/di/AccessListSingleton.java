package app.di;

import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;

import Bh.ParametersHolder;
import Eh.Scope;
import access.cards.AccessListViewModel;
import access.cards.AvailableCardsRepository;
import access.cards.CardFormatViewModel;
import access.cards.ParkingCardListRepository;
import access.cards.AccessRoleListRepository;
import access.cards.RenriVanListViewModel;
import app.repository.SignedInUserStore;
import app.settings.SettingsRepository;

import kotlin.jvm.functions.Function2;

/**
 * Builds an AccessListViewModel from seven scope bindings, some of them view models and
 * repositories defined by other bindings in this package; the parameters holder is never read.
 */
final class AccessListSingleton extends Lambda implements Function2 {
    public static final AccessListSingleton instance = new AccessListSingleton();

    AccessListSingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final AccessListViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // Order is settings, user store, parking cards, plastic cards, available cards, card
        // format, access roles; every type must be resolvable unqualified or this whole resolution
        // fails.
        return new AccessListViewModel((SettingsRepository) scope.e(Reflection.b(SettingsRepository.class), null, null), (SignedInUserStore) scope.e(Reflection.b(SignedInUserStore.class), null, null), (ParkingCardListRepository) scope.e(Reflection.b(ParkingCardListRepository.class), null, null), (RenriVanListViewModel) scope.e(Reflection.b(RenriVanListViewModel.class), null, null), (AvailableCardsRepository) scope.e(Reflection.b(AvailableCardsRepository.class), null, null), (CardFormatViewModel) scope.e(Reflection.b(CardFormatViewModel.class), null, null), (AccessRoleListRepository) scope.e(Reflection.b(AccessRoleListRepository.class), null, null));
    }
}
