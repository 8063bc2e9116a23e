/*
 * Builds the EditLicensePlatesAction singleton for the Koin module. ModuleDefinition registers
 * INSTANCE as the definition callback, and Koin calls invoke with the resolving scope the first
 * time the action is requested.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.access.badge.EditLicensePlatesAction;
import app.api.ParkingApi;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;

final class AccountRepositoryFactory extends Lambda implements Function2 {
    public static final AccountRepositoryFactory INSTANCE = new AccountRepositoryFactory();

    AccountRepositoryFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    public final EditLicensePlatesAction create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each dependency is looked up by class alone, with no qualifier or parameters. The
        // container must hold an unqualified ParkingApi and FirebaseAnalytics definition, or the
        // lookup fails.
        return new EditLicensePlatesAction((ParkingApi) scope.get(Reflection.getOrCreateKotlinClass(ParkingApi.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}
