/*
 * Builds a ParkingReservationListViewModel for Koin from three bindings in the calling scope:
 * ParkingApi, SignedInUserStore and LocationListRepository. invoke casts Koin's receiver and
 * parameter holder and hands them to create, which checks the holder for null but never reads it.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import access.cards.LocationListRepository;
import access.cards.ParkingReservationListViewModel;
import app.api.ParkingApi;
import app.repository.SignedInUserStore;

import kotlin.jvm.functions.Function2;

final class CompositeServiceDefinition extends Lambda implements Function2 {
    /**
     * The lambda has no fields, so this one shared instance can serve every call.
     */
    public static final CompositeServiceDefinition INSTANCE = new CompositeServiceDefinition();

    CompositeServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (ParametersHolder) parameters);
    }

    public final ParkingReservationListViewModel create(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each scope.get passes no qualifier and no parameters, so it resolves the default binding
        // of that type. Koin throws if any of the three is unbound, and the view model is then not
        // built.
        return new ParkingReservationListViewModel((ParkingApi) scope.get(Reflection.getOrCreateKotlinClass(ParkingApi.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null), (LocationListRepository) scope.get(Reflection.getOrCreateKotlinClass(LocationListRepository.class), null, null));
    }
}
