/*
 * Supplies the CreateBookingUseCase singleton from the booking API and analytics. ModuleDefinition
 * registers INSTANCE, and Koin calls invoke on first lookup.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.booking.api.BookingApi;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.booking.CreateBookingUseCase;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;

final class MarketDataFactory extends Lambda implements Function2 {
    public static final MarketDataFactory INSTANCE = new MarketDataFactory();

    MarketDataFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * Runs at most once per container.
     */
    public final CreateBookingUseCase create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // PostRepositoryFactory builds CreateBookingUseCase2 from the identical pair. Because the
        // classes differ, each has its own singleton while both resolve the same BookingApi
        // definition.
        return new CreateBookingUseCase((BookingApi) scope.get(Reflection.getOrCreateKotlinClass(BookingApi.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}
