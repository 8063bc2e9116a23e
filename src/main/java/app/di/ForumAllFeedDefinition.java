/*
 * Builds the StreamListLoader for the FORUM_ALL forum screen from the calling scope's default
 * StreamApi, MarketApi, PostApi, NewsApi and OfferApi bindings. It differs from the other feed
 * definitions in this package only in that screen constant. invoke casts Koin's arguments and
 * forwards them to create.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import app.forum.ForumScreen;
import stream.StreamListLoader;
import forum.api.StreamApi;
import forum.api.NewsApi;
import forum.api.OfferApi;
import forum.api.MarketApi;
import forum.api.PostApi;

import kotlin.jvm.functions.Function2;

final class ForumAllFeedDefinition extends Lambda implements Function2 {
    public static final ForumAllFeedDefinition INSTANCE = new ForumAllFeedDefinition();

    ForumAllFeedDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (ParametersHolder) parameters);
    }

    public final StreamListLoader create(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // FeedTabsDefinition asks for a loader named FORUM_ALL, which matches this constant. Koin
        // throws from any scope.get whose type has no unqualified binding.
        return new StreamListLoader(ForumScreen.FORUM_ALL, (StreamApi) scope.get(Reflection.getOrCreateKotlinClass(StreamApi.class), null, null), (MarketApi) scope.get(Reflection.getOrCreateKotlinClass(MarketApi.class), null, null), (PostApi) scope.get(Reflection.getOrCreateKotlinClass(PostApi.class), null, null), (NewsApi) scope.get(Reflection.getOrCreateKotlinClass(NewsApi.class), null, null), (OfferApi) scope.get(Reflection.getOrCreateKotlinClass(OfferApi.class), null, null));
    }
}
