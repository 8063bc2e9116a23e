/*
 * Supplies the DeactivateCardAction singleton from the access SDK API, the signed-in user store
 * and analytics. ModuleDefinition registers INSTANCE, and Koin calls invoke on first lookup.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import access.sdk.AccessSdkApi;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.access.badge.DeactivateCardAction;
import app.repository.SignedInUserStore;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;

final class ForumServiceFactory extends Lambda implements Function2 {
    public static final ForumServiceFactory INSTANCE = new ForumServiceFactory();

    ForumServiceFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * Called at most once per container because the definition is a singleton.
     */
    public final DeactivateCardAction create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // All three are unqualified lookups, matching the bindings BadgeAccessViewModel receives.
        // Argument order must follow the constructor, and the differing types enforce that at
        // compile time.
        return new DeactivateCardAction((AccessSdkApi) scope.get(Reflection.getOrCreateKotlinClass(AccessSdkApi.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}
