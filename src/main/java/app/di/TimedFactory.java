/*
 * Builds a ForumCommentPager from two caller-supplied parameters, a ForumItemType at index 0 and a
 * long at index 1, plus a ForumCommentApi from the Koin scope. The constructor takes the long
 * first and the item type second, which is the reverse of the parameter order.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.forum.ForumItemType;
import forum.api.ForumCommentApi;
import forum.comment.paging.ForumCommentPager;

import kotlin.jvm.functions.Function2;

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
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
        ForumItemType itemType = (ForumItemType) parameters.elementAt(0, Reflection.getOrCreateKotlinClass(ForumItemType.class));
        // Index 1 is read as a Number and unboxed. For a holder built from (type, 42L), the pager
        // receives 42, then type, then the API.
        long longValue = ((Number) parameters.elementAt(1, Reflection.getOrCreateKotlinClass(Long.class))).longValue();
        return new ForumCommentPager(longValue, itemType, (ForumCommentApi) scope.get(Reflection.getOrCreateKotlinClass(ForumCommentApi.class), null, null));
    }
}
