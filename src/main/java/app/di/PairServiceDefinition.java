/*
 * Builds a BookableSpotsRepository from the calling scope's ParkingApi and SignedInUserStore; it
 * reads no caller parameters.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import access.cards.BookableSpotsRepository;
import app.api.ParkingApi;
import app.repository.SignedInUserStore;

import kotlin.jvm.functions.Function2;

final class PairServiceDefinition extends Lambda implements Function2 {
    public static final PairServiceDefinition INSTANCE = new PairServiceDefinition();

    PairServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (ParametersHolder) parameters);
    }

    public final BookableSpotsRepository create(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Both dependencies come from default bindings and resolve left to right; Koin throws on
        // the first one that has no binding. The same two types also feed the
        // ParkingReservationListViewModel in CompositeServiceDefinition.
        return new BookableSpotsRepository((ParkingApi) scope.get(Reflection.getOrCreateKotlinClass(ParkingApi.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null));
    }
}
