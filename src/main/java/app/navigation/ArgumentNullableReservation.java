/*
 * Declares a navigation argument that carries a ParkingReservation as a Parcelable and may be
 * null.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model2.ParkingReservation;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

final class ArgumentNullableReservation extends Lambda implements Function1 {
    public static final ArgumentNullableReservation INSTANCE = new ArgumentNullableReservation();

    ArgumentNullableReservation() {
        super(1);
    }

    public final void configure(NavArgumentBuilder argument) {
        Intrinsics.checkNotNullParameter(argument, "$this$argument");
        // ParcelableType needs the concrete class so it can store the value in a Bundle and read
        // it back.
        argument.setType(new NavType.ParcelableType(ParkingReservation.class));
        // Without this setting, a null ParkingReservation would be rejected for this argument.
        argument.setNullable(true);
    }

    @Override
    public Object invoke(Object obj) {
        configure((NavArgumentBuilder) obj);
        return Unit.INSTANCE;
    }
}
