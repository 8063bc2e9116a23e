/*
 * Supplies the CreateCommentAction singleton from the forum comment API and analytics.
 * ModuleDefinition registers INSTANCE, and Koin calls invoke on first lookup.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.forum2.CreateCommentAction;
import com.google.firebase.analytics.FirebaseAnalytics;
import forum.api.ForumCommentApi;
import kotlin.jvm.functions.Function2;

final class MarketStoreFactory extends Lambda implements Function2 {
    public static final MarketStoreFactory INSTANCE = new MarketStoreFactory();

    MarketStoreFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // The casts assume Koin passes the scope, then the holder.
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    public final CreateCommentAction create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // ForumCommentApi is resolved by class alone, the same definition ForumItemAction
        // receives, so both forum objects call through one comment API binding.
        return new CreateCommentAction((ForumCommentApi) scope.get(Reflection.getOrCreateKotlinClass(ForumCommentApi.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}
