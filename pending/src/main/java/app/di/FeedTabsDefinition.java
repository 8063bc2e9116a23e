package app.di;

import Bh.a_2;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.forum.ForumItemType;
import forum.comment.paging.ForumItemSource;
import feed.ForumSource;
import feed.ForumFeedSource;
import feed.MarketApi;
import feed.PostApi;
import stream.StreamListLoader;

import kotlin.jvm.functions.Function2;

/**
 * Factory for ForumItemSource; each request needs a ForumItemType at index 0 and a Long at index
 * 1.
 */
final class FeedTabsDefinition extends Lambda implements Function2 {
    public static final FeedTabsDefinition INSTANCE = new FeedTabsDefinition();

    FeedTabsDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (a_2) parameters);
    }

    public final ForumItemSource create(Scope scope, a_2 parametersHolder) {
        Intrinsics.h(scope, "$this$factory");
        Intrinsics.h(parametersHolder, "<name for destructuring parameter 0>");
        ForumItemType forumItemType = (ForumItemType) parametersHolder.a(0, Reflection.b(ForumItemType.class));
        long longValue = ((Number) parametersHolder.a(1, Reflection.b(Long.class))).longValue();
        MarketApi marketApi = (MarketApi) scope.e(Reflection.b(MarketApi.class), null, null);
        ForumSource forumSource = (ForumSource) scope.e(Reflection.b(ForumSource.class), null, null);
        PostApi postApi = (PostApi) scope.e(Reflection.b(PostApi.class), null, null);
        ForumFeedSource forumFeedSource = (ForumFeedSource) scope.e(Reflection.b(ForumFeedSource.class), null, null);
        // The six qualified loaders must each be declared under exactly these names; a missing or
        // misspelled qualifier fails resolution when the factory runs.
        StreamListLoader streamListLoader = (StreamListLoader) scope.e(Reflection.b(StreamListLoader.class), QualifierKt.b("DASHBOARD"), null);
        StreamListLoader streamListLoader2 = (StreamListLoader) scope.e(Reflection.b(StreamListLoader.class), QualifierKt.b("FORUM_ALL"), null);
        StreamListLoader streamListLoader3 = (StreamListLoader) scope.e(Reflection.b(StreamListLoader.class), QualifierKt.b("MARKET"), null);
        // The loaders are passed in the order DASHBOARD, FORUM_ALL, MARKET, NEWS, POST,
        // SPECIAL_OFFER, so reordering here or in the constructor silently mixes up the feeds.
        return new ForumItemSource(forumItemType, longValue, marketApi, forumSource, postApi, forumFeedSource, streamListLoader, streamListLoader2, streamListLoader3, (StreamListLoader) scope.e(Reflection.b(StreamListLoader.class), QualifierKt.b("NEWS"), null), (StreamListLoader) scope.e(Reflection.b(StreamListLoader.class), QualifierKt.b("POST"), null), (StreamListLoader) scope.e(Reflection.b(StreamListLoader.class), QualifierKt.b("SPECIAL_OFFER"), null));
    }
}
