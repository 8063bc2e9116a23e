package app.di;

import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;

import Bh.ParametersHolder;
import Eh.Scope;
import app.forum.ForumItemType;
import app.forum.api.ForumApi;
import forum.comment.paging.ForumCommentPager;

import kotlin.jvm.functions.Function2;

/**
 * Builds a new ForumCommentPager per request; the caller must pass a ForumItemType at index 0 and
 * a Long at index 1.
 */
final class TimedFactory extends Lambda implements Function2 {
    public static final TimedFactory instance = new TimedFactory();

    TimedFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }

    public final ForumCommentPager invoke(Scope scope, ParametersHolder parameters) {
        Intrinsics.h(scope, "$this$factory");
        Intrinsics.h(parameters, "<name for destructuring parameter 0>");
        ForumItemType itemType = (ForumItemType) parameters.a(0, Reflection.b(ForumItemType.class));
        // Read through Number, so any boxed numeric type at index 1 works; the constructor takes
        // the id before the item type.
        long longValue = ((Number) parameters.a(1, Reflection.b(Long.class))).longValue();
        return new ForumCommentPager(longValue, itemType, (ForumApi) scope.e(Reflection.b(ForumApi.class), null, null));
    }
}
