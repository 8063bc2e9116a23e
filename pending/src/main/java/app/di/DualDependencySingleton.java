package app.di;

import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;

import Bh.ParametersHolder;
import Eh.Scope;
import access.cards.ParkingSpotViewModel;
import app.api.ParkingApi;
import app.repository.SignedInUserStore;

import kotlin.jvm.functions.Function2;

/**
 * Builds a ParkingSpotViewModel from ParkingApi and SignedInUserStore in the scope; the parameters
 * holder is checked for null but never read.
 */
final class DualDependencySingleton extends Lambda implements Function2 {
    public static final DualDependencySingleton instance = new DualDependencySingleton();

    DualDependencySingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final ParkingSpotViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // Argument order follows the constructor: ParkingApi first, then SignedInUserStore.
        return new ParkingSpotViewModel((ParkingApi) scope.e(Reflection.b(ParkingApi.class), null, null), (SignedInUserStore) scope.e(Reflection.b(SignedInUserStore.class), null, null));
    }
}
