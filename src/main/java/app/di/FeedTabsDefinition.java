/*
 * Builds a ForumItemSource for a forum item type and a long value chosen by the caller, and wires
 * it to four forum APIs and to six StreamListLoader instances fetched by name. Unlike the feed
 * definitions, it reads two positional parameters from the holder, so callers must pass a
 * ForumItemType first and a Long second. The six loader names match the ForumScreen constants used
 * by the feed definitions in this package.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.forum.ForumItemType;
import forum.comment.paging.ForumItemSource;
import forum.api.NewsApi;
import forum.api.OfferApi;
import forum.api.MarketApi;
import forum.api.PostApi;
import stream.StreamListLoader;

import kotlin.jvm.functions.Function2;

final class FeedTabsDefinition extends Lambda implements Function2 {
    public static final FeedTabsDefinition INSTANCE = new FeedTabsDefinition();

    FeedTabsDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (ParametersHolder) parameters);
    }

    public final ForumItemSource create(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "<name for destructuring parameter 0>");
        // Position 0 must hold a ForumItemType; elementAt throws if the holder has no value there.
        ForumItemType forumItemType = (ForumItemType) parametersHolder.elementAt(0, Reflection.getOrCreateKotlinClass(ForumItemType.class));
        // Position 1 is read as a Number and unboxed to a primitive long, so a missing or null
        // value there throws before any dependency is resolved.
        long longValue = ((Number) parametersHolder.elementAt(1, Reflection.getOrCreateKotlinClass(Long.class))).longValue();
        MarketApi marketApi = (MarketApi) scope.get(Reflection.getOrCreateKotlinClass(MarketApi.class), null, null);
        NewsApi newsApi = (NewsApi) scope.get(Reflection.getOrCreateKotlinClass(NewsApi.class), null, null);
        PostApi postApi = (PostApi) scope.get(Reflection.getOrCreateKotlinClass(PostApi.class), null, null);
        OfferApi offerApi = (OfferApi) scope.get(Reflection.getOrCreateKotlinClass(OfferApi.class), null, null);
        // The six loaders share one type, so each is looked up under its own qualifier instead of
        // the default binding. The constructor receives them in the order DASHBOARD, FORUM_ALL,
        // MARKET, NEWS, POST, SPECIAL_OFFER, so swapping two lookups swaps which feed fills which
        // slot.
        StreamListLoader streamListLoader = (StreamListLoader) scope.get(Reflection.getOrCreateKotlinClass(StreamListLoader.class), QualifierKt.named("DASHBOARD"), null);
        StreamListLoader streamListLoader2 = (StreamListLoader) scope.get(Reflection.getOrCreateKotlinClass(StreamListLoader.class), QualifierKt.named("FORUM_ALL"), null);
        StreamListLoader streamListLoader3 = (StreamListLoader) scope.get(Reflection.getOrCreateKotlinClass(StreamListLoader.class), QualifierKt.named("MARKET"), null);
        return new ForumItemSource(forumItemType, longValue, marketApi, newsApi, postApi, offerApi, streamListLoader, streamListLoader2, streamListLoader3, (StreamListLoader) scope.get(Reflection.getOrCreateKotlinClass(StreamListLoader.class), QualifierKt.named("NEWS"), null), (StreamListLoader) scope.get(Reflection.getOrCreateKotlinClass(StreamListLoader.class), QualifierKt.named("POST"), null), (StreamListLoader) scope.get(Reflection.getOrCreateKotlinClass(StreamListLoader.class), QualifierKt.named("SPECIAL_OFFER"), null));
    }
}
