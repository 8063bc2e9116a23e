/*
 * Supplies the ReleaseParkingInteractor singleton from the parking API, the parking reservation
 * list view model and analytics. ModuleDefinition registers INSTANCE, and Koin calls invoke once.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import access.cards.ParkingReservationListViewModel;
import app.access.badge.ReleaseParkingInteractor;
import app.api.ParkingApi;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;

final class ProfileServiceFactory extends Lambda implements Function2 {
    public static final ProfileServiceFactory INSTANCE = new ProfileServiceFactory();

    ProfileServiceFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * The holder is null-checked only.
     */
    public final ReleaseParkingInteractor create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Its dependencies match NotificationServiceFactory's in type and order, so both objects
        // receive the view model from the same unqualified definition. A missing one stops
        // construction here.
        return new ReleaseParkingInteractor((ParkingApi) scope.get(Reflection.getOrCreateKotlinClass(ParkingApi.class), null, null), (ParkingReservationListViewModel) scope.get(Reflection.getOrCreateKotlinClass(ParkingReservationListViewModel.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}
