/*
 * Supplies the ForumItemCreator singleton from the market and post APIs, the work manager,
 * analytics and four stream list loaders. ModuleDefinition registers INSTANCE, and Koin calls
 * invoke on first lookup.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;
import androidx.work.WorkManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.forum2.ForumItemCreator;
import com.google.firebase.analytics.FirebaseAnalytics;
import forum.api.MarketApi;
import forum.api.PostApi;
import kotlin.jvm.functions.Function2;
import stream.StreamListLoader;

final class ForumViewModelFactory extends Lambda implements Function2 {
    public static final ForumViewModelFactory INSTANCE = new ForumViewModelFactory();

    ForumViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * Runs once per container. Where names overlap, the loaders it receives come from the same
     * named definitions the edit and delete actions use.
     */
    public final ForumItemCreator create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Four StreamListLoader arguments of one type are told apart only by qualifier, in the
        // order FORUM_ALL, DASHBOARD, MARKET, POST, and a reordering compiles yet wires the wrong
        // lists. DASHBOARD appears only here among these factories, and every name needs a
        // matching named definition or resolution fails.
        return new ForumItemCreator((MarketApi) scope.get(Reflection.getOrCreateKotlinClass(MarketApi.class), null, null), (PostApi) scope.get(Reflection.getOrCreateKotlinClass(PostApi.class), null, null), (WorkManager) scope.get(Reflection.getOrCreateKotlinClass(WorkManager.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null), (StreamListLoader) scope.get(Reflection.getOrCreateKotlinClass(StreamListLoader.class), QualifierKt.named("FORUM_ALL"), null), (StreamListLoader) scope.get(Reflection.getOrCreateKotlinClass(StreamListLoader.class), QualifierKt.named("DASHBOARD"), null), (StreamListLoader) scope.get(Reflection.getOrCreateKotlinClass(StreamListLoader.class), QualifierKt.named("MARKET"), null), (StreamListLoader) scope.get(Reflection.getOrCreateKotlinClass(StreamListLoader.class), QualifierKt.named("POST"), null));
    }
}
