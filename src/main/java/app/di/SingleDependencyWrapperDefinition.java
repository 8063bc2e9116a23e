/*
 * Builds a LocationListRepository around the calling scope's ParkingApi; it reads no caller
 * parameters.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import access.cards.LocationListRepository;
import app.api.ParkingApi;

import kotlin.jvm.functions.Function2;

final class SingleDependencyWrapperDefinition extends Lambda implements Function2 {
    /**
     * The lambda has no fields, so this one shared instance can serve every call.
     */
    public static final SingleDependencyWrapperDefinition INSTANCE = new SingleDependencyWrapperDefinition();

    SingleDependencyWrapperDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (ParametersHolder) parameters);
    }

    public final LocationListRepository create(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // ParkingApi is resolved without a qualifier, and Koin throws if it has no binding. The
        // ParkingReservationListViewModel in CompositeServiceDefinition also asks the scope for a
        // LocationListRepository.
        return new LocationListRepository((ParkingApi) scope.get(Reflection.getOrCreateKotlinClass(ParkingApi.class), null, null));
    }
}
