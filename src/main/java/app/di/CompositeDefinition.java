/*
 * Creates a ContentBlockDetailRepository from an id, a ScreenTab and two resolved dependencies.
 * create reads the id and tab by position and fetches DashboardApi. It then resolves a
 * ContentBlockDashboardRepository and forwards the tab through ScopeProvider, so the nested lookup
 * receives the same dashboard type the caller passed in here.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.model.ScreenTab;
import app.dashboard.ContentBlockDashboardRepository;
import app.dashboard.ContentBlockDetailRepository;
import app.dashboard.api.DashboardApi;

import kotlin.jvm.functions.Function2;

final class CompositeDefinition extends Lambda implements Function2 {
    public static final CompositeDefinition instance = new CompositeDefinition();

    CompositeDefinition() {
        super(2);
    }

    @Override public Object invoke(Object scope, Object params) {
        return this.create((Scope)scope, (ParametersHolder)params);
    }
    public final ContentBlockDetailRepository create(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // The element is cast to Number and narrowed with longValue, so a supplied 42L yields id
        // 42.
        long id = ((Number)params.elementAt(0, Reflection.getOrCreateKotlinClass(Long.class))).longValue();
        ScreenTab dashboardType = (ScreenTab)params.elementAt(1, Reflection.getOrCreateKotlinClass(ScreenTab.class));
        DashboardApi dashboardApi = (DashboardApi)scope.get(Reflection.getOrCreateKotlinClass(DashboardApi.class), null, null);
        // ScopeProvider wraps dashboardType as the sole parameter, which is the shape
        // TabDefinition.create reads at position 0.
        return new ContentBlockDetailRepository(id, dashboardApi, (ContentBlockDashboardRepository)scope.get(Reflection.getOrCreateKotlinClass(ContentBlockDashboardRepository.class), null, new ScopeProvider(dashboardType)));
    }
}
