/*
 * Assembles a BookingDetailSource from one caller-supplied String and three scope dependencies:
 * BookingApi, MainApi and SiteRepository. Each invoke resolves them again and returns a new
 * instance.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.booking.api.BookingApi;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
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
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final BookingDetailSource invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "<name for destructuring parameter 0>");
        // Arguments follow the constructor's order. The String at position 0 comes first, so a
        // missing parameter throws before any lookup. BookingApi, MainApi and SiteRepository
        // follow, each resolved by type with no qualifier.
        return new BookingDetailSource((String) parametersHolder.elementAt(0, Reflection.getOrCreateKotlinClass(String.class)), (BookingApi) scope.get(Reflection.getOrCreateKotlinClass(BookingApi.class), null, null), (MainApi) scope.get(Reflection.getOrCreateKotlinClass(MainApi.class), null, null), (SiteRepository) scope.get(Reflection.getOrCreateKotlinClass(SiteRepository.class), null, null));
    }
}
