/*
 * Builds a ParkingCardListRepository around the ParkingApi resolved from a Koin scope; the
 * AccessList and AccessStatus builders in this package also look up a ParkingCardListRepository.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import access.cards.ParkingCardListRepository;
import app.api.ParkingApi;

import kotlin.jvm.functions.Function2;

final class SingleDependencySingleton extends Lambda implements Function2 {
    /**
     * One shared instance, with no state.
     */
    public static final SingleDependencySingleton instance = new SingleDependencySingleton();

    SingleDependencySingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Untyped bridge that casts and delegates.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final ParkingCardListRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // The holder is only null-checked and never read.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new ParkingCardListRepository((ParkingApi) scope.get(Reflection.getOrCreateKotlinClass(ParkingApi.class), null, null));
    }
}
