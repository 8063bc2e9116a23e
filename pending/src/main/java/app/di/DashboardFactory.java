package app.di;

import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;

import Bh.ParametersHolder;
import Eh.Scope;
import app.dashboard.DashboardViewModel2;
import app.dashboard.api.DashboardApi;
import app.model.ScreenTab;
import app.repository.AppStateRepository;
import app.repository.SignedInUserStore;
import access.cards.AccessListViewModel;
import app.settings.SettingsRepository;

import kotlin.jvm.functions.Function2;

/**
 * Unlike the other bindings, this one holds a ScreenTab captured at construction, so each instance
 * builds view models for one tab only.
 */
final class DashboardFactory extends Lambda implements Function2 {
    final ScreenTab dashboardType;

    DashboardFactory(ScreenTab screenTab) {
        super(2);
        this.dashboardType = screenTab;
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final DashboardViewModel2 invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        ScreenTab dashboardType = this.dashboardType;
        // The captured tab is checked for null at call time, not at construction, so a null tab
        // fails only when first resolved.
        Intrinsics.g(dashboardType, "$dashboardType");
        // The tab comes first, then five unqualified dependencies, including the
        // AccessListViewModel from its own binding.
        return new DashboardViewModel2(dashboardType, (DashboardApi) scope.e(Reflection.b(DashboardApi.class), null, null), (SignedInUserStore) scope.e(Reflection.b(SignedInUserStore.class), null, null), (AppStateRepository) scope.e(Reflection.b(AppStateRepository.class), null, null), (SettingsRepository) scope.e(Reflection.b(SettingsRepository.class), null, null), (AccessListViewModel) scope.e(Reflection.b(AccessListViewModel.class), null, null));
    }
}
