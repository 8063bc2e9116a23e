/*
 * Builds a ReservationListViewModel from the calling scope's ReservationApi; it reads no caller
 * parameters.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import app.reservation.ReservationListViewModel;
import reservation.ReservationApi;

import kotlin.jvm.functions.Function2;

final class WrappedSourceDefinition extends Lambda implements Function2 {
    public static final WrappedSourceDefinition INSTANCE = new WrappedSourceDefinition();

    WrappedSourceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (ParametersHolder) parameters);
    }

    public final ReservationListViewModel create(Scope scope, ParametersHolder parametersHolder) {
        // The label appears only in the failure message; a null receiver or holder throws before
        // any lookup.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // ReservationApi is the scope's unqualified binding, the same type
        // IdentifiedItemDefinition injects; Koin throws if none is bound.
        return new ReservationListViewModel((ReservationApi) scope.get(Reflection.getOrCreateKotlinClass(ReservationApi.class), null, null));
    }
}
