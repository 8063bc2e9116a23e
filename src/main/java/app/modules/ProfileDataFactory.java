/*
 * Supplies the CreateServiceTicketUseCase singleton from the report API, signed-in user store,
 * work manager and analytics. ModuleDefinition registers INSTANCE, and Koin calls invoke on first
 * lookup.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import remote.ReportApi;
import org.koin.core.scope.Scope;
import androidx.work.WorkManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.repository.SignedInUserStore;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;
import report.ticket.CreateServiceTicketUseCase;

final class ProfileDataFactory extends Lambda implements Function2 {
    public static final ProfileDataFactory INSTANCE = new ProfileDataFactory();

    ProfileDataFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * Runs once, and later lookups reuse the instance.
     */
    public final CreateServiceTicketUseCase create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // All four lookups are unqualified and resolve left to right, and the first missing
        // binding ends construction. WorkManager is the same definition the photo upload and forum
        // factories use.
        return new CreateServiceTicketUseCase((ReportApi) scope.get(Reflection.getOrCreateKotlinClass(ReportApi.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null), (WorkManager) scope.get(Reflection.getOrCreateKotlinClass(WorkManager.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}
