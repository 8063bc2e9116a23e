/*
 * Creates a BookingAssetCache from one caller-supplied String plus a BookingApi and a
 * SiteRepository resolved from the scope. Each invoke returns a new instance.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.booking.api.BookingApi;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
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
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final BookingAssetCache invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        // The holder is read here, not only checked, because its first parameter feeds the
        // constructor.
        Intrinsics.checkNotNullParameter(parametersHolder, "<name for destructuring parameter 0>");
        // The String must be parameter 0. If the caller passes no parameters, elementAt throws,
        // and a non-String value fails the cast. Example: parameters ("abc") give
        // BookingAssetCache("abc", api, sites).
        return new BookingAssetCache((String) parametersHolder.elementAt(0, Reflection.getOrCreateKotlinClass(String.class)), (BookingApi) scope.get(Reflection.getOrCreateKotlinClass(BookingApi.class), null, null), (SiteRepository) scope.get(Reflection.getOrCreateKotlinClass(SiteRepository.class), null, null));
    }
}
