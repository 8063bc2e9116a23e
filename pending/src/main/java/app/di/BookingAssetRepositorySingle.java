package app.di;

import Bh.ParametersHolder;
import Eh.Scope;
import bookingapi.BookingApi;
import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;
import booking.BookingAssetRepository;
import kotlin.jvm.functions.Function2;

final class BookingAssetRepositorySingle extends Lambda implements Function2 {
    public static final BookingAssetRepositorySingle INSTANCE = new BookingAssetRepositorySingle();

    BookingAssetRepositorySingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Untyped Function2 entry point. It casts both arguments and delegates to the typed
        // overload.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final BookingAssetRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // Needs an unqualified BookingApi binding. BookingRepositoryLoader and BookingApiLoader
        // resolve this repository in turn.
        return new BookingAssetRepository((BookingApi) scope.e(Reflection.b(BookingApi.class), null, null));
    }
}
