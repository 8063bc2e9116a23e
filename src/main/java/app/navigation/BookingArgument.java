/*
 * Configures a navigation argument as a required Booking carried as Serializable. The shared
 * INSTANCE is handed to the navigation setup, which calls invoke with the argument builder.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import com.mitanix.component_booking.data.json.response.Booking;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavType;
import androidx.navigation.NavArgumentBuilder;

final class BookingArgument extends Lambda implements Function1 {
    public static final BookingArgument INSTANCE = new BookingArgument();

    BookingArgument() {
        super(1);
    }

    public final void configureArgument(NavArgumentBuilder argument) {
        // SerializableType needs Booking to implement java.io.Serializable; the NavType
        // constructor rejects any other class.
        argument.setType(new NavType.SerializableType(Booking.class));
        argument.setNullable(false);
    }

    @Override
    public Object invoke(Object value) {
        configureArgument((NavArgumentBuilder) value);
        return Unit.INSTANCE;
    }
}
