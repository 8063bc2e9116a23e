/*
 * Supplies the BookingCancelAction singleton from the booking API and analytics. ModuleDefinition
 * registers INSTANCE, and Koin calls invoke when the action is first requested.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.booking.api.BookingApi;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.booking.BookingCancelAction;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;

final class MarketRepositoryFactory extends Lambda implements Function2 {
    public static final MarketRepositoryFactory INSTANCE = new MarketRepositoryFactory();

    MarketRepositoryFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * The holder passes the null check but is otherwise unused.
     */
    public final BookingCancelAction create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both lookups are by class only. BookingApi is the same unqualified definition the two
        // booking creation factories receive.
        return new BookingCancelAction((BookingApi) scope.get(Reflection.getOrCreateKotlinClass(BookingApi.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}
