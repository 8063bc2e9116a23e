/*
 * Supplies the CreateBookingUseCase2 singleton from the booking API and analytics.
 * ModuleDefinition registers INSTANCE, and Koin calls invoke once, on first lookup.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.booking.api.BookingApi;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.booking.CreateBookingUseCase2;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;

final class PostRepositoryFactory extends Lambda implements Function2 {
    public static final PostRepositoryFactory INSTANCE = new PostRepositoryFactory();

    PostRepositoryFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // The casts assume scope first, holder second.
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    public final CreateBookingUseCase2 create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Takes the same inputs as CreateBookingUseCase, but the distinct product class gives it
        // its own key and cached instance while it reuses the unqualified BookingApi definition.
        return new CreateBookingUseCase2((BookingApi) scope.get(Reflection.getOrCreateKotlinClass(BookingApi.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}
