/*
 * Creates a CategoryContentBlockRepository from two caller-supplied parameters and a DashboardApi
 * resolved through the Koin scope. invoke casts the raw arguments and hands them to create, which
 * reads the parameters by position and passes them, together with the API, to the constructor.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.model.ScreenTab;
import app.dashboard.CategoryContentBlockRepository;
import app.dashboard.api.DashboardApi;

import kotlin.jvm.functions.Function2;

final class CategoryContentBlockDefinition extends Lambda implements Function2 {
    public static final CategoryContentBlockDefinition instance = new CategoryContentBlockDefinition();

    CategoryContentBlockDefinition() {
        super(2);
    }

    /**
     * Arguments of the wrong type fail with ClassCastException at these casts.
     */
    @Override public Object invoke(Object scope, Object params) {
        return this.create((Scope)scope, (ParametersHolder)params);
    }
    public final CategoryContentBlockRepository create(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // Position matters: callers must supply the category string first and the ScreenTab
        // second, as in parametersOf(category, tab).
        String category = (String)params.elementAt(0, Reflection.getOrCreateKotlinClass(String.class));
        ScreenTab dashboardType = (ScreenTab)params.elementAt(1, Reflection.getOrCreateKotlinClass(ScreenTab.class));
        return new CategoryContentBlockRepository(category, dashboardType, (DashboardApi)scope.get(Reflection.getOrCreateKotlinClass(DashboardApi.class), null, null));
    }
}
