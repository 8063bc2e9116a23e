/*
 * Constructs a RenriVanListViewModel from an AccessSdkApi and a SignedInUserStore, both resolved
 * by type from the scope passed in.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import access.sdk.AccessSdkApi;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import access.cards.RenriVanListViewModel;
import app.repository.SignedInUserStore;
import kotlin.jvm.functions.Function2;

final class RenriVanListViewModelSingle extends Lambda implements Function2 {
    public static final RenriVanListViewModelSingle INSTANCE = new RenriVanListViewModelSingle();

    RenriVanListViewModelSingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final RenriVanListViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Arguments go in the order AccessSdkApi, then SignedInUserStore, matching the
        // constructor. Both lookups pass no qualifier and no parameters, so a missing default
        // definition for either type makes get throw.
        return new RenriVanListViewModel((AccessSdkApi) scope.get(Reflection.getOrCreateKotlinClass(AccessSdkApi.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null));
    }
}
