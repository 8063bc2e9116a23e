/*
 * Applies the same settings as ArgumentNullableReservation: a nullable navigation argument whose
 * type is the Parcelable ParkingReservation.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model2.ParkingReservation;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

final class ArgumentNullableReservationAlt extends Lambda implements Function1 {
    public static final ArgumentNullableReservationAlt INSTANCE = new ArgumentNullableReservationAlt();

    ArgumentNullableReservationAlt() {
        super(1);
    }

    public final void configure(NavArgumentBuilder argument) {
        Intrinsics.checkNotNullParameter(argument, "$this$argument");
        // A fresh ParcelableType is built on every configure call, tied to
        // ParkingReservation.class for writing and reading the value in a Bundle.
        argument.setType(new NavType.ParcelableType(ParkingReservation.class));
        argument.setNullable(true);
    }

    @Override
    public Object invoke(Object obj) {
        // An unchecked cast, so only a NavArgumentBuilder is accepted.
        configure((NavArgumentBuilder) obj);
        return Unit.INSTANCE;
    }
}
