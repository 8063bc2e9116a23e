package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model2.ParkingReservation;

import kotlin.jvm.functions.Function1;

import navbuilder.ArgumentBuilder;
import navbuilder.RequestKeys;

/**
 * Singleton declaring an optional ParkingReservation argument; same body as
 * ArgumentNullableReservation.
 */
final class ArgumentNullableReservationAlt extends Lambda implements Function1 {
    public static final ArgumentNullableReservationAlt INSTANCE = new ArgumentNullableReservationAlt();

    ArgumentNullableReservationAlt() {
        super(1);
    }

    public final void configure(ArgumentBuilder argument) {
        Intrinsics.checkNotNullParameter(argument, "$this$argument");
        argument.setType(new RequestKeys.TypedClassKey(ParkingReservation.class));
        // Nullable, so a missing reservation arrives as null and the receiving code must check for
        // it.
        argument.setNullable(true);
    }

    @Override
    public Object invoke(Object obj) {
        configure((ArgumentBuilder) obj);
        return Unit.INSTANCE;
    }
}
