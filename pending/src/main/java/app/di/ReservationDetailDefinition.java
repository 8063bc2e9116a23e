package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import reservation.ReservationApi;
import reservation.detail.ReservationDetailViewModel;
import app.reservation.ReservationProductListViewModel;
import app.reservation.ReservationProductListViewModelDefault;
import app.reservation.ReservationListViewModel;

import kotlin.jvm.functions.Function2;

/**
 * Factory for ReservationDetailViewModel, built fresh for each reservation id.
 */
final class ReservationDetailDefinition extends Lambda implements Function2 {
    public static final ReservationDetailDefinition instance = new ReservationDetailDefinition();

    ReservationDetailDefinition() {
        super(2);
    }

    @Override public Object invoke(Object scope, Object params) {
        return this.create((Scope)scope, (ParametersHolder)params);
    }
    /**
     * Parameter 0 is a long id read as a Number, and parameter 1 a Boolean unboxed to a primitive,
     * so a null there throws. Both ReservationProductListViewModel and its Default type are
     * resolved as separate dependencies and must stay in this constructor order.
     */
    public final ReservationDetailViewModel create(Scope scope, ParametersHolder params) {
        Intrinsics.h(scope, "$this$factory");
        Intrinsics.h(params, "<name for destructuring parameter 0>");
        long id = ((Number)params.a(0, Reflection.b(Long.class))).longValue();
        boolean flag = (Boolean)params.a(1, Reflection.b(Boolean.class));
        return new ReservationDetailViewModel(id, flag, (ReservationApi)scope.e(Reflection.b(ReservationApi.class), null, null), (ReservationProductListViewModel)scope.e(Reflection.b(ReservationProductListViewModel.class), null, null), (ReservationProductListViewModelDefault)scope.e(Reflection.b(ReservationProductListViewModelDefault.class), null, null), (ReservationListViewModel)scope.e(Reflection.b(ReservationListViewModel.class), null, null));
    }
}
