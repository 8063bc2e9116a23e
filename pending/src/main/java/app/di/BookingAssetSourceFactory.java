package app.di;

import Bh.ParametersHolder;
import Eh.Scope;
import bookingapi.BookingApi;
import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;
import booking.BookingAssetSource;
import kotlin.jvm.functions.Function2;

final class BookingAssetSourceFactory extends Lambda implements Function2 {
    public static final BookingAssetSourceFactory INSTANCE = new BookingAssetSourceFactory();

    BookingAssetSourceFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Untyped Function2 entry point. It casts both arguments and delegates to the typed
        // overload.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final BookingAssetSource invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$factory");
        Intrinsics.h(parametersHolder, "<name for destructuring parameter 0>");
        // Parameter 0 must be a String. Missing parameters make the parameters holder lookup fail.
        return new BookingAssetSource((String) parametersHolder.a(0, Reflection.b(String.class)), (BookingApi) scope.e(Reflection.b(BookingApi.class), null, null));
    }
}
