package app.di;

import Bh.ParametersHolder;
import Eh.Scope;
import bookingapi.BookingApi;
import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;
import app.repository.SiteRepository;
import booking.BookingAssetCache;
import kotlin.jvm.functions.Function2;

final class BookingAssetCacheFactory extends Lambda implements Function2 {
    public static final BookingAssetCacheFactory INSTANCE = new BookingAssetCacheFactory();

    BookingAssetCacheFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Untyped Function2 entry point. It casts both arguments and delegates to the typed
        // overload.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final BookingAssetCache invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$factory");
        Intrinsics.h(parametersHolder, "<name for destructuring parameter 0>");
        // Parameter 0 must be a String. Each request builds a new cache, because this definition
        // is a factory.
        return new BookingAssetCache((String) parametersHolder.a(0, Reflection.b(String.class)), (BookingApi) scope.e(Reflection.b(BookingApi.class), null, null), (SiteRepository) scope.e(Reflection.b(SiteRepository.class), null, null));
    }
}
