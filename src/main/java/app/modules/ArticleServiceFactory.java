/*
 * Supplies the app.reservation3 CreateReservationUseCase singleton from the reservation API and
 * analytics. ModuleDefinition registers INSTANCE, and Koin calls invoke once, on first lookup.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.reservation3.CreateReservationUseCase;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;
import reservation.ReservationApi;

final class ArticleServiceFactory extends Lambda implements Function2 {
    public static final ArticleServiceFactory INSTANCE = new ArticleServiceFactory();

    ArticleServiceFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    public final CreateReservationUseCase create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // This product type is a separate key from the app.access.badge CreateReservationUseCase
        // built by NotificationServiceFactory, so the imports decide which class this factory
        // returns.
        return new CreateReservationUseCase((ReservationApi) scope.get(Reflection.getOrCreateKotlinClass(ReservationApi.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}
