/*
 * Creates a ReservationDetailViewModel for a caller-supplied reservation id, backed by the
 * ReservationListViewModel resolved from the Koin scope. invoke casts the raw arguments and
 * forwards them to create.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.reservation.ReservationDetailViewModel;
import app.reservation.ReservationListViewModel;

import kotlin.jvm.functions.Function2;

final class ReservationDetailDefinition extends Lambda implements Function2 {
    public static final ReservationDetailDefinition instance = new ReservationDetailDefinition();

    ReservationDetailDefinition() {
        super(2);
    }

    @Override public Object invoke(Object scope, Object params) {
        return this.create((Scope)scope, (ParametersHolder)params);
    }
    /**
     * Parameter 0 is the reservation's id, read as a Number; the reservation is then looked up in
     * the shared list of the user's reservations.
     */
    public final ReservationDetailViewModel create(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        // The labels only name the argument in the exception thrown when the scope or the
        // parameter holder is null.
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // For parametersOf(15L) the id is 15. The id must be the first parameter, and a null
        // element fails at longValue with NullPointerException.
        long id = ((Number)params.elementAt(0, Reflection.getOrCreateKotlinClass(Long.class))).longValue();
        return new ReservationDetailViewModel(id, (ReservationListViewModel)scope.get(Reflection.getOrCreateKotlinClass(ReservationListViewModel.class), null, null));
    }
}
