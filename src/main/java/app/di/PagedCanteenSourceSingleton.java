/*
 * Builds a PagedCanteenSource around the CanteenApi resolved from a Koin scope.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.canteen.api.CanteenApi;
import app.canteen2.PagedCanteenSource;

import kotlin.jvm.functions.Function2;

final class PagedCanteenSourceSingleton extends Lambda implements Function2 {
    /**
     * One instance is shared, since the class holds no state.
     */
    public static final PagedCanteenSourceSingleton instance = new PagedCanteenSourceSingleton();

    PagedCanteenSourceSingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Untyped bridge that casts both arguments and delegates.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final PagedCanteenSource invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // These are null checks only; the parameters holder does not feed into the result.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // CanteenApi is looked up by class with no qualifier.
        return new PagedCanteenSource((CanteenApi) scope.get(Reflection.getOrCreateKotlinClass(CanteenApi.class), null, null));
    }
}
