/*
 * Produces a BookingApiLoader wired to four dependencies pulled from the Koin scope: BookingApi,
 * SignedInUserStore, BookingAssetRepository and MainApi. The caller's parameters are checked for
 * null but otherwise ignored.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.booking.api.BookingApi;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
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
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final BookingApiLoader invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Arguments are evaluated left to right, so a missing definition for an earlier type fails
        // before later types are looked up. The lookups are positional and must stay in the
        // BookingApiLoader constructor's parameter order.
        return new BookingApiLoader((BookingApi) scope.get(Reflection.getOrCreateKotlinClass(BookingApi.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null), (BookingAssetRepository) scope.get(Reflection.getOrCreateKotlinClass(BookingAssetRepository.class), null, null), (MainApi) scope.get(Reflection.getOrCreateKotlinClass(MainApi.class), null, null));
    }
}
