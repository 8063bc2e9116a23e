package app.di;

import Bh.ParametersHolder;
import Eh.Scope;
import bookingapi.BookingApi;
import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;
import app.repository.SiteRepository;
import app.repository.SignedInUserStore;
import booking.BookingAssetRepository;
import booking.BookingRepositoryLoader;
import kotlin.jvm.functions.Function2;

final class BookingRepositoryLoaderSingle extends Lambda implements Function2 {
    public static final BookingRepositoryLoaderSingle INSTANCE = new BookingRepositoryLoaderSingle();

    BookingRepositoryLoaderSingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Untyped Function2 entry point. It casts both arguments and delegates to the typed
        // overload.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final BookingRepositoryLoader invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // Resolves four unqualified dependencies in constructor order. Any one of them missing
        // from the scope makes this creation fail.
        return new BookingRepositoryLoader((BookingApi) scope.e(Reflection.b(BookingApi.class), null, null), (SignedInUserStore) scope.e(Reflection.b(SignedInUserStore.class), null, null), (BookingAssetRepository) scope.e(Reflection.b(BookingAssetRepository.class), null, null), (SiteRepository) scope.e(Reflection.b(SiteRepository.class), null, null));
    }
}
