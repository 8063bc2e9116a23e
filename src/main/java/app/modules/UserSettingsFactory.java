/*
 * Supplies the AddLicensePlateUseCase singleton from the parking API and analytics.
 * ModuleDefinition registers INSTANCE, and Koin calls invoke on first lookup.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.access.badge.AddLicensePlateUseCase;
import app.api.ParkingApi;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;

final class UserSettingsFactory extends Lambda implements Function2 {
    public static final UserSettingsFactory INSTANCE = new UserSettingsFactory();

    UserSettingsFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * The holder is null-checked and otherwise unused.
     */
    public final AddLicensePlateUseCase create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Uses the same dependency pair as EditLicensePlatesAction but is a separate product
        // class, so the two plate objects are distinct singletons sharing one ParkingApi
        // definition.
        return new AddLicensePlateUseCase((ParkingApi) scope.get(Reflection.getOrCreateKotlinClass(ParkingApi.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}
