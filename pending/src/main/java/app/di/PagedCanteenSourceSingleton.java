package app.di;

import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;

import Bh.ParametersHolder;
import Eh.Scope;
import app.canteen.api.CanteenApi;
import app.canteen2.PagedCanteenSource;

import kotlin.jvm.functions.Function2;

/**
 * Builds a PagedCanteenSource from the CanteenApi in the scope; the parameters holder is checked
 * for null but never read.
 */
final class PagedCanteenSourceSingleton extends Lambda implements Function2 {
    public static final PagedCanteenSourceSingleton instance = new PagedCanteenSourceSingleton();

    PagedCanteenSourceSingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final PagedCanteenSource invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // CanteenApi is resolved with no qualifier, so an unqualified binding must exist.
        return new PagedCanteenSource((CanteenApi) scope.e(Reflection.b(CanteenApi.class), null, null));
    }
}
