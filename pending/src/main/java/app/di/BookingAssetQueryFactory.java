package app.di;

import Bh.ParametersHolder;
import Eh.Scope;
import bookingapi.BookingApi;
import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;
import booking.BookingAssetQuery;
import kotlin.jvm.functions.Function2;

final class BookingAssetQueryFactory extends Lambda implements Function2 {
    public static final BookingAssetQueryFactory INSTANCE = new BookingAssetQueryFactory();

    BookingAssetQueryFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Untyped Function2 entry point. It casts both arguments and delegates to the typed
        // overload.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final BookingAssetQuery invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$factory");
        Intrinsics.h(parametersHolder, "<name for destructuring parameter 0>");
        // Parameter 0 must be a String. Each request builds a new query.
        return new BookingAssetQuery((String) parametersHolder.a(0, Reflection.b(String.class)), (BookingApi) scope.e(Reflection.b(BookingApi.class), null, null));
    }
}
