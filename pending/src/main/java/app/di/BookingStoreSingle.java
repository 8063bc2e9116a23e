/*
 * Creates a BookingStore around the object that scope.e returns for Reflection.b of
 * BookingApi.class. It is packaged as a two-argument function whose untyped invoke casts its
 * arguments and forwards them to the typed one.
 */
package app.di;

import Bh.ParametersHolder;
import Eh.Scope;
import bookingapi.BookingApi;
import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;
import booking.BookingStore;
import kotlin.jvm.functions.Function2;

final class BookingStoreSingle extends Lambda implements Function2 {
    public static final BookingStoreSingle INSTANCE = new BookingStoreSingle();

    BookingStoreSingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final BookingStore invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // BookingApi here is bookingapi.BookingApi, not the app.booking.api.BookingApi imported by
        // the other definitions in this package.
        return new BookingStore((BookingApi) scope.e(Reflection.b(BookingApi.class), null, null));
    }
}
