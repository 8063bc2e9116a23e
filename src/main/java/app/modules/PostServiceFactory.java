/*
 * Supplies the ParkingReservationCanceller singleton from the parking API and analytics.
 * ModuleDefinition registers INSTANCE, and Koin calls invoke when the object is first requested.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.access.badge.ParkingReservationCanceller;
import app.api.ParkingApi;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;

final class PostServiceFactory extends Lambda implements Function2 {
    public static final PostServiceFactory INSTANCE = new PostServiceFactory();

    PostServiceFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * The holder is null-checked and otherwise unused.
     */
    public final ParkingReservationCanceller create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // ParkingApi is looked up by class alone, the same unqualified definition the other
        // parking factories in this package receive.
        return new ParkingReservationCanceller((ParkingApi) scope.get(Reflection.getOrCreateKotlinClass(ParkingApi.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}
