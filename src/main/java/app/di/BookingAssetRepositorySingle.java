/*
 * Constructs a BookingAssetRepository over the scope's default BookingApi. The parameters argument
 * is only null-checked.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.booking.api.BookingApi;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import booking.BookingAssetRepository;
import kotlin.jvm.functions.Function2;

final class BookingAssetRepositorySingle extends Lambda implements Function2 {
    /**
     * The class has no fields, so this one instance can be shared by every caller.
     */
    public static final BookingAssetRepositorySingle INSTANCE = new BookingAssetRepositorySingle();

    BookingAssetRepositorySingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final BookingAssetRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // BookingApiLoaderSingle and BookingRepositoryLoaderSingle both request this
        // BookingAssetRepository type, so their lookups reach whatever definition uses this
        // function.
        return new BookingAssetRepository((BookingApi) scope.get(Reflection.getOrCreateKotlinClass(BookingApi.class), null, null));
    }
}
