package app.di;

import Bh.ParametersHolder;
import Eh.Scope;
import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;
import app.reservation.ReservationProductListViewModelDefault;
import kotlin.jvm.functions.Function2;
import reservation.ReservationApi;

final class ReservationProductListViewModelDefaultSingle extends Lambda implements Function2 {
    public static final ReservationProductListViewModelDefaultSingle INSTANCE = new ReservationProductListViewModelDefaultSingle();

    ReservationProductListViewModelDefaultSingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Untyped Function2 entry point. It casts both arguments and delegates to the typed
        // overload below.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final ReservationProductListViewModelDefault invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // Uses the same unqualified ReservationApi lookup as the non-default view model. Both
        // therefore receive whatever single ReservationApi binding the scope holds.
        return new ReservationProductListViewModelDefault((ReservationApi) scope.e(Reflection.b(ReservationApi.class), null, null));
    }
}
