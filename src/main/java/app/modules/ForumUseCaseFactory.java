/*
 * Supplies the ForumEditAction singleton, which receives the market and post APIs, the work
 * manager, analytics and three stream list loaders. ModuleDefinition registers INSTANCE, and Koin
 * calls invoke once.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;
import androidx.work.WorkManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.forum2.ForumEditAction;
import com.google.firebase.analytics.FirebaseAnalytics;
import forum.api.MarketApi;
import forum.api.PostApi;
import kotlin.jvm.functions.Function2;
import stream.StreamListLoader;

final class ForumUseCaseFactory extends Lambda implements Function2 {
    public static final ForumUseCaseFactory INSTANCE = new ForumUseCaseFactory();

    ForumUseCaseFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    public final ForumEditAction create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The three StreamListLoader arguments share one type, so only their string qualifiers
        // tell them apart: FORUM_ALL, MARKET, POST, in constructor order. Swapping two still
        // compiles but hands the action the wrong list. Each name must match a named definition in
        // the container, or the lookup fails.
        return new ForumEditAction((MarketApi) scope.get(Reflection.getOrCreateKotlinClass(MarketApi.class), null, null), (PostApi) scope.get(Reflection.getOrCreateKotlinClass(PostApi.class), null, null), (WorkManager) scope.get(Reflection.getOrCreateKotlinClass(WorkManager.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null), (StreamListLoader) scope.get(Reflection.getOrCreateKotlinClass(StreamListLoader.class), QualifierKt.named("FORUM_ALL"), null), (StreamListLoader) scope.get(Reflection.getOrCreateKotlinClass(StreamListLoader.class), QualifierKt.named("MARKET"), null), (StreamListLoader) scope.get(Reflection.getOrCreateKotlinClass(StreamListLoader.class), QualifierKt.named("POST"), null));
    }
}
