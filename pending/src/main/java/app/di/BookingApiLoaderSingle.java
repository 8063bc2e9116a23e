package app.di;

import Bh.ParametersHolder;
import Eh.Scope;
import bookingapi.BookingApi;
import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;
import app.network.api.MainApi;
import app.repository.SignedInUserStore;
import booking.BookingApiLoader;
import booking.BookingAssetRepository;
import kotlin.jvm.functions.Function2;

final class BookingApiLoaderSingle extends Lambda implements Function2 {
    public static final BookingApiLoaderSingle INSTANCE = new BookingApiLoaderSingle();

    BookingApiLoaderSingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Untyped Function2 entry point. It casts both arguments and delegates to the typed
        // overload.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final BookingApiLoader invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // Mirrors BookingRepositoryLoader's first three dependencies, but takes MainApi in place
        // of SiteRepository as the fourth argument.
        return new BookingApiLoader((BookingApi) scope.e(Reflection.b(BookingApi.class), null, null), (SignedInUserStore) scope.e(Reflection.b(SignedInUserStore.class), null, null), (BookingAssetRepository) scope.e(Reflection.b(BookingAssetRepository.class), null, null), (MainApi) scope.e(Reflection.b(MainApi.class), null, null));
    }
}
