/*
 * Builds the StreamListLoader for the POST forum screen from the calling scope's default
 * StreamApi, MarketApi, PostApi, NewsApi and OfferApi bindings. invoke casts Koin's arguments and
 * passes them to create, which reads no parameters.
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

final class PostFeedDefinition extends Lambda implements Function2 {
    public static final PostFeedDefinition INSTANCE = new PostFeedDefinition();

    PostFeedDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (ParametersHolder) parameters);
    }

    public final StreamListLoader create(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Only the screen constant sets this loader apart from the other feed definitions, and
        // FeedTabsDefinition requests a loader named POST to match it. The APIs resolve left to
        // right, and Koin throws at the first unbound type.
        return new StreamListLoader(ForumScreen.POST, (StreamApi) scope.get(Reflection.getOrCreateKotlinClass(StreamApi.class), null, null), (MarketApi) scope.get(Reflection.getOrCreateKotlinClass(MarketApi.class), null, null), (PostApi) scope.get(Reflection.getOrCreateKotlinClass(PostApi.class), null, null), (NewsApi) scope.get(Reflection.getOrCreateKotlinClass(NewsApi.class), null, null), (OfferApi) scope.get(Reflection.getOrCreateKotlinClass(OfferApi.class), null, null));
    }
}
