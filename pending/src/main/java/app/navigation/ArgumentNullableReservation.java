package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model2.ParkingReservation;

import kotlin.jvm.functions.Function1;

import navbuilder.ArgumentBuilder;
import navbuilder.RequestKeys;

/**
 * Singleton declaring an optional ParkingReservation argument, typed through a TypedClassKey.
 */
final class ArgumentNullableReservation extends Lambda implements Function1 {
    public static final ArgumentNullableReservation INSTANCE = new ArgumentNullableReservation();

    ArgumentNullableReservation() {
        super(1);
    }

    public final void configure(ArgumentBuilder argument) {
        Intrinsics.checkNotNullParameter(argument, "$this$argument");
        argument.setType(new RequestKeys.TypedClassKey(ParkingReservation.class));
        // Marked nullable so the destination can be reached without a reservation, and receivers
        // must handle null.
        argument.setNullable(true);
    }

    @Override
    public Object invoke(Object obj) {
        configure((ArgumentBuilder) obj);
        return Unit.INSTANCE;
    }
}
