/*
 * Supplies the MarketEndAction singleton, built from the market API alone. ModuleDefinition
 * registers INSTANCE, and Koin calls invoke on first lookup.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.forum2.MarketEndAction;
import forum.api.MarketApi;
import kotlin.jvm.functions.Function2;

final class PostUseCaseFactory extends Lambda implements Function2 {
    public static final PostUseCaseFactory INSTANCE = new PostUseCaseFactory();

    PostUseCaseFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * Runs once per container.
     */
    public final MarketEndAction create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // MarketApi is resolved by class without a qualifier, the same definition the forum
        // create, edit and delete factories receive.
        return new MarketEndAction((MarketApi) scope.get(Reflection.getOrCreateKotlinClass(MarketApi.class), null, null));
    }
}
