/*
 * Supplies the ForumItemDeleter singleton from the market and post APIs, analytics and three named
 * stream list loaders. ModuleDefinition registers INSTANCE, and Koin calls invoke on first lookup.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.forum2.ForumItemDeleter;
import com.google.firebase.analytics.FirebaseAnalytics;
import forum.api.MarketApi;
import forum.api.PostApi;
import kotlin.jvm.functions.Function2;
import stream.StreamListLoader;

final class MarketUseCaseSetFactory extends Lambda implements Function2 {
    public static final MarketUseCaseSetFactory INSTANCE = new MarketUseCaseSetFactory();

    MarketUseCaseSetFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * Runs once per container, with no work manager involved.
     */
    public final ForumItemDeleter create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The loaders come in the order MARKET, FORUM_ALL, POST, unlike ForumEditAction's
        // FORUM_ALL, MARKET, POST. All share one type, so only the qualifier strings fix which
        // list lands in which parameter. Reordering them to match the other factory would still
        // compile but wire the deleter wrongly.
        return new ForumItemDeleter((MarketApi) scope.get(Reflection.getOrCreateKotlinClass(MarketApi.class), null, null), (PostApi) scope.get(Reflection.getOrCreateKotlinClass(PostApi.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null), (StreamListLoader) scope.get(Reflection.getOrCreateKotlinClass(StreamListLoader.class), QualifierKt.named("MARKET"), null), (StreamListLoader) scope.get(Reflection.getOrCreateKotlinClass(StreamListLoader.class), QualifierKt.named("FORUM_ALL"), null), (StreamListLoader) scope.get(Reflection.getOrCreateKotlinClass(StreamListLoader.class), QualifierKt.named("POST"), null));
    }
}
