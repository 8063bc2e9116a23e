/*
 * Builds an IdentifiedItem from a long supplied by the caller and the scope's ReservationApi;
 * callers must pass the long as the first parameter.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import info.IdentifiedItem;
import reservation.ReservationApi;

import kotlin.jvm.functions.Function2;

final class IdentifiedItemDefinition extends Lambda implements Function2 {
    public static final IdentifiedItemDefinition INSTANCE = new IdentifiedItemDefinition();

    IdentifiedItemDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (ParametersHolder) parameters);
    }

    public final IdentifiedItem create(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "<name for destructuring parameter 0>");
        // Position 0 is read as a Number and unboxed. If the holder is empty, elementAt throws,
        // and a null value also fails before construction. Later positions are ignored.
        long longValue = ((Number) parametersHolder.elementAt(0, Reflection.getOrCreateKotlinClass(Long.class))).longValue();
        return new IdentifiedItem(longValue, (ReservationApi) scope.get(Reflection.getOrCreateKotlinClass(ReservationApi.class), null, null));
    }
}
