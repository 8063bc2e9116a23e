package app.di;

import Bh.a_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import app.forum.ForumScreen;
import stream.StreamListLoader;
import feed.StreamSource;
import feed.ForumSource;
import feed.ForumFeedSource;
import feed.MarketApi;
import feed.PostApi;

import kotlin.jvm.functions.Function2;

/**
 * Single StreamListLoader fixed to FORUM_ALL. Several singles of this type exist, one per
 * ForumScreen value, so this one must be registered under the "FORUM_ALL" qualifier that
 * FeedTabsDefinition requests.
 */
final class ForumAllFeedDefinition extends Lambda implements Function2 {
    public static final ForumAllFeedDefinition INSTANCE = new ForumAllFeedDefinition();

    ForumAllFeedDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (a_2) parameters);
    }

    public final StreamListLoader create(Scope scope, a_2 parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // The five sources are resolved in this order; the constructor's argument order must match
        // them.
        return new StreamListLoader(ForumScreen.FORUM_ALL, (StreamSource) scope.e(Reflection.b(StreamSource.class), null, null), (MarketApi) scope.e(Reflection.b(MarketApi.class), null, null), (PostApi) scope.e(Reflection.b(PostApi.class), null, null), (ForumSource) scope.e(Reflection.b(ForumSource.class), null, null), (ForumFeedSource) scope.e(Reflection.b(ForumFeedSource.class), null, null));
    }
}
