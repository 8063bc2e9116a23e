/*
 * Supplies the CreateReservation singleton, wiring it to the reservation API and analytics.
 * ModuleDefinition registers INSTANCE, and Koin calls invoke once, on first lookup.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.reservation3.CreateReservation;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;
import reservation.ReservationApi;

final class ArticleUseCaseFactory extends Lambda implements Function2 {
    public static final ArticleUseCaseFactory INSTANCE = new ArticleUseCaseFactory();

    ArticleUseCaseFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * The ParametersHolder is only null-checked. No caller-supplied parameters reach the product,
     * so every consumer gets the same instance.
     */
    public final CreateReservation create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both lookups are by class with no qualifier, and a missing binding for either makes
        // scope.get throw before construction.
        return new CreateReservation((ReservationApi) scope.get(Reflection.getOrCreateKotlinClass(ReservationApi.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}
