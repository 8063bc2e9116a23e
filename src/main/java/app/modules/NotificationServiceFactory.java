/*
 * ModuleDefinition registers INSTANCE under app.access.badge.CreateReservationUseCase. That key is
 * separate from the app.reservation3 class of the same name built by ArticleServiceFactory, and
 * Koin calls invoke once, on first lookup.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import access.cards.ParkingReservationListViewModel;
import app.access.badge.CreateReservationUseCase;
import app.api.ParkingApi;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;

/**
 * Builds the parking reservation use case (CreateReservationUseCase) singleton from the parking API, the reservation list
 * view model and analytics.
 */
final class NotificationServiceFactory extends Lambda implements Function2 {
    public static final NotificationServiceFactory INSTANCE = new NotificationServiceFactory();

    NotificationServiceFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * Ignores the holder beyond its null check.
     */
    public final CreateReservationUseCase create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // ParkingReservationListViewModel is requested by class with no qualifier. That is the
        // same definition ReleaseParkingInteractor receives, so both objects get whatever that one
        // binding yields.
        return new CreateReservationUseCase((ParkingApi) scope.get(Reflection.getOrCreateKotlinClass(ParkingApi.class), null, null), (ParkingReservationListViewModel) scope.get(Reflection.getOrCreateKotlinClass(ParkingReservationListViewModel.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}
