package app.di;

import Bh.ParametersHolder;
import Eh.Scope;
import bookingapi.BookingApi;
import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;
import app.network.api.MainApi;
import app.repository.SiteRepository;
import booking.BookingDetailSource;
import kotlin.jvm.functions.Function2;

final class BookingDetailSourceFactory extends Lambda implements Function2 {
    public static final BookingDetailSourceFactory INSTANCE = new BookingDetailSourceFactory();

    BookingDetailSourceFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Untyped Function2 entry point. It casts both arguments and delegates to the typed
        // overload.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final BookingDetailSource invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$factory");
        Intrinsics.h(parametersHolder, "<name for destructuring parameter 0>");
        // Parameter 0 must be supplied as a String. The other three dependencies come unqualified
        // from the scope.
        return new BookingDetailSource((String) parametersHolder.a(0, Reflection.b(String.class)), (BookingApi) scope.e(Reflection.b(BookingApi.class), null, null), (MainApi) scope.e(Reflection.b(MainApi.class), null, null), (SiteRepository) scope.e(Reflection.b(SiteRepository.class), null, null));
    }
}
