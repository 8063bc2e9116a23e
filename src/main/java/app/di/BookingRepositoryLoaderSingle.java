/*
 * Wires a BookingRepositoryLoader from four scope dependencies: BookingApi, SignedInUserStore,
 * BookingAssetRepository and SiteRepository. It shares three of them with BookingApiLoaderSingle
 * but takes SiteRepository where that one takes MainApi.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.booking.api.BookingApi;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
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
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final BookingRepositoryLoader invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // SiteRepositorySingle builds its SiteRepository from MainApi and SignedInUserStore. When
        // that function backs the SiteRepository definition, this lookup pulls in both of those as
        // well.
        return new BookingRepositoryLoader((BookingApi) scope.get(Reflection.getOrCreateKotlinClass(BookingApi.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null), (BookingAssetRepository) scope.get(Reflection.getOrCreateKotlinClass(BookingAssetRepository.class), null, null), (SiteRepository) scope.get(Reflection.getOrCreateKotlinClass(SiteRepository.class), null, null));
    }
}
