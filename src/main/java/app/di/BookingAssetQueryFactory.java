/*
 * Creates a fresh BookingAssetQuery on every call. It combines the first caller-supplied
 * parameter, read as a String, with the default BookingApi from the scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.booking.api.BookingApi;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import booking.BookingAssetQuery;
import kotlin.jvm.functions.Function2;

final class BookingAssetQueryFactory extends Lambda implements Function2 {
    public static final BookingAssetQueryFactory INSTANCE = new BookingAssetQueryFactory();

    BookingAssetQueryFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final BookingAssetQuery invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "<name for destructuring parameter 0>");
        // Parameter 0 is required. An empty holder makes elementAt throw before BookingApi is
        // resolved, since arguments are evaluated left to right. Extra parameters are ignored.
        return new BookingAssetQuery((String) parametersHolder.elementAt(0, Reflection.getOrCreateKotlinClass(String.class)), (BookingApi) scope.get(Reflection.getOrCreateKotlinClass(BookingApi.class), null, null));
    }
}
