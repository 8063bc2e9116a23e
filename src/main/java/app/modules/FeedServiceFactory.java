/*
 * Supplies the BadgeAccessViewModel singleton from the access SDK API, the signed-in user store
 * and analytics. ModuleDefinition registers INSTANCE, and Koin calls invoke on first lookup.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import access.sdk.AccessSdkApi;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.access.badge.BadgeAccessViewModel;
import app.repository.SignedInUserStore;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;

final class FeedServiceFactory extends Lambda implements Function2 {
    public static final FeedServiceFactory INSTANCE = new FeedServiceFactory();

    FeedServiceFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * Runs once per container. Later lookups of BadgeAccessViewModel return the cached instance
     * without calling this.
     */
    public final BadgeAccessViewModel create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // These are the same three unqualified bindings DeactivateCardAction receives, so both
        // objects act through one AccessSdkApi definition and one user store definition.
        return new BadgeAccessViewModel((AccessSdkApi) scope.get(Reflection.getOrCreateKotlinClass(AccessSdkApi.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}
