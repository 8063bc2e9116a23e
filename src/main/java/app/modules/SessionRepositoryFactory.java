/*
 * Supplies the LicensePlateReservationFetcher singleton from the parking API and analytics.
 * ModuleDefinition registers INSTANCE, and Koin calls invoke when the object is first requested.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.access.badge.LicensePlateReservationFetcher;
import app.api.ParkingApi;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;

final class SessionRepositoryFactory extends Lambda implements Function2 {
    public static final SessionRepositoryFactory INSTANCE = new SessionRepositoryFactory();

    SessionRepositoryFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // The casts assume the scope, then the holder.
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    public final LicensePlateReservationFetcher create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both are unqualified lookups resolved left to right. ParkingApi is the same definition
        // the other parking factories here receive, so a missing one breaks all of them.
        return new LicensePlateReservationFetcher((ParkingApi) scope.get(Reflection.getOrCreateKotlinClass(ParkingApi.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}
