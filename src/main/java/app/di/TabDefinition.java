/*
 * Creates a ContentBlockDashboardRepository for one ScreenTab, with a DashboardApi fetched from
 * the Koin scope. invoke casts the raw arguments and forwards them to create.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.model.ScreenTab;
import app.dashboard.ContentBlockDashboardRepository;
import app.dashboard.api.DashboardApi;

import kotlin.jvm.functions.Function2;

final class TabDefinition extends Lambda implements Function2 {
    public static final TabDefinition instance = new TabDefinition();

    TabDefinition() {
        super(2);
    }

    @Override public Object invoke(Object scope, Object params) {
        return this.create((Scope)scope, (ParametersHolder)params);
    }
    public final ContentBlockDashboardRepository create(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // The tab must be the first parameter. ScopeProvider, used by CompositeDefinition,
        // supplies exactly this one-value shape, so both sides agree on position 0.
        ScreenTab dashboardType = (ScreenTab)params.elementAt(0, Reflection.getOrCreateKotlinClass(ScreenTab.class));
        // Each call constructs a new repository from the given tab and the fetched API.
        return new ContentBlockDashboardRepository(dashboardType, (DashboardApi)scope.get(Reflection.getOrCreateKotlinClass(DashboardApi.class), null, null));
    }
}
