/*
 * Builds a ReservationProductListViewModel from the scope's ReservationApi and ignores the
 * caller's parameters beyond the null check.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.reservation.ReservationProductListViewModel;
import kotlin.jvm.functions.Function2;
import reservation.ReservationApi;

final class ReservationProductListViewModelSingle extends Lambda implements Function2 {
    public static final ReservationProductListViewModelSingle INSTANCE = new ReservationProductListViewModelSingle();

    ReservationProductListViewModelSingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    /**
     * This typed entry is reached from the untyped invoke, and both null checks run before
     * ReservationApi is looked up.
     */
    public final ReservationProductListViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // A missing ReservationApi definition makes get throw before the view model is
        // constructed.
        return new ReservationProductListViewModel((ReservationApi) scope.get(Reflection.getOrCreateKotlinClass(ReservationApi.class), null, null));
    }
}
