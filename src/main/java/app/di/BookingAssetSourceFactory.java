/*
 * Builds a BookingAssetSource from a caller-given String and the scope's BookingApi, creating a
 * new object on each invoke. It has the same shape as the query factory but yields a different
 * type.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.booking.api.BookingApi;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import booking.BookingAssetSource;
import kotlin.jvm.functions.Function2;

final class BookingAssetSourceFactory extends Lambda implements Function2 {
    public static final BookingAssetSourceFactory INSTANCE = new BookingAssetSourceFactory();

    BookingAssetSourceFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final BookingAssetSource invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "<name for destructuring parameter 0>");
        // This fails when no parameter 0 is passed or when that parameter is not a String. The
        // null qualifier selects the unqualified BookingApi definition.
        return new BookingAssetSource((String) parametersHolder.elementAt(0, Reflection.getOrCreateKotlinClass(String.class)), (BookingApi) scope.get(Reflection.getOrCreateKotlinClass(BookingApi.class), null, null));
    }
}
