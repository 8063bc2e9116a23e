/*
 * Supplies the CancelReservation singleton, built from the reservation API and the analytics
 * instance found in the scope that resolves it. ModuleDefinition wires INSTANCE in as the factory
 * callback.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.reservation3.CancelReservation;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;
import reservation.ReservationApi;

final class ArticleRepositoryFactory extends Lambda implements Function2 {
    public static final ArticleRepositoryFactory INSTANCE = new ArticleRepositoryFactory();

    ArticleRepositoryFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    public final CancelReservation create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Arguments resolve left to right, so a missing ReservationApi definition aborts creation
        // before analytics is looked up.
        return new CancelReservation((ReservationApi) scope.get(Reflection.getOrCreateKotlinClass(ReservationApi.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}
