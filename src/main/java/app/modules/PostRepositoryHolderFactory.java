/*
 * Supplies the ForumItemAction singleton, built from the forum comment API alone. ModuleDefinition
 * registers INSTANCE, and Koin calls invoke on first lookup.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.forum2.ForumItemAction;
import forum.api.ForumCommentApi;
import kotlin.jvm.functions.Function2;

final class PostRepositoryHolderFactory extends Lambda implements Function2 {
    public static final PostRepositoryHolderFactory INSTANCE = new PostRepositoryHolderFactory();

    PostRepositoryHolderFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * Runs once per container.
     */
    public final ForumItemAction create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // No analytics is injected. ForumCommentApi is resolved by class without a qualifier, the
        // same definition CreateCommentAction gets, so a missing binding fails here.
        return new ForumItemAction((ForumCommentApi) scope.get(Reflection.getOrCreateKotlinClass(ForumCommentApi.class), null, null));
    }
}
