/*
 * Builds a new ReservationInfoRepository each time Koin runs this definition, from a product id, a
 * reservation flag and the scope's ReservationApi.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import info.ReservationInfoRepository;
import reservation.ReservationApi;

import kotlin.jvm.functions.Function2;

/**
 * Factory definition of one reservation product (the body that DependencyModule names): callers
 * pass the product's id (a Long) and whether it is an existing reservation (a Boolean).
 */
final class AdditionalInfoSourceBody extends Lambda implements Function2 {
    public static final AdditionalInfoSourceBody INSTANCE = new AdditionalInfoSourceBody();

    AdditionalInfoSourceBody() {
        // Arity 2: the scope receiver and the parameters holder.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        // Both arguments are cast, so anything other than a Scope and a ParametersHolder fails
        // with ClassCastException.
        return create((Scope) receiver, (ParametersHolder) parameters);
    }

    public final ReservationInfoRepository create(Scope scope, ParametersHolder parametersHolder) {
        // A null scope or holder throws at once, reported under the Kotlin parameter names.
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "<name for destructuring parameter 0>");
        // Parameters are taken by position and type: parametersOf(42L, true) gives productId 42
        // and isReservation true. The first must be a Long and the second a Boolean.
        long productId = ((Number) parametersHolder.elementAt(0, Reflection.getOrCreateKotlinClass(Long.class))).longValue();
        boolean isReservation = ((Boolean) parametersHolder.elementAt(1, Reflection.getOrCreateKotlinClass(Boolean.class))).booleanValue();
        // ReservationApi is looked up on every call, while the repository itself is new each time.
        return new ReservationInfoRepository(productId, isReservation, (ReservationApi) scope.get(Reflection.getOrCreateKotlinClass(ReservationApi.class), null, null));
    }
}
