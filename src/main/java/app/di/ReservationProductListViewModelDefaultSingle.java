/*
 * Creates a ReservationProductListViewModelDefault backed by the ReservationApi resolved from the
 * scope. Nothing is read from the parameters.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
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
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final ReservationProductListViewModelDefault invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // This resolves the same ReservationApi type that ReservationProductListViewModelSingle
        // asks for. The two functions differ only in which view model class they construct.
        return new ReservationProductListViewModelDefault((ReservationApi) scope.get(Reflection.getOrCreateKotlinClass(ReservationApi.class), null, null));
    }
}
