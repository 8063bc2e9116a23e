/*
 * Builds a ParkingSpotViewModel from two dependencies in a Koin scope, the ParkingApi and the
 * signed-in user store, passed in that order.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import access.cards.ParkingSpotViewModel;
import app.api.ParkingApi;
import app.repository.SignedInUserStore;

import kotlin.jvm.functions.Function2;

final class DualDependencySingleton extends Lambda implements Function2 {
    /**
     * Stateless shared instance.
     */
    public static final DualDependencySingleton instance = new DualDependencySingleton();

    DualDependencySingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Untyped bridge that casts both arguments and delegates.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final ParkingSpotViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // The null checks run first; the parameters holder takes no further part.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each type is looked up with a null qualifier and null parameters, so the scope's default
        // binding is used.
        return new ParkingSpotViewModel((ParkingApi) scope.get(Reflection.getOrCreateKotlinClass(ParkingApi.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null));
    }
}
