/*
 * Builds a DashboardViewModel2 for one ScreenTab that is fixed when the factory object is created.
 * It adds five dependencies drawn from a Koin scope: the dashboard API, the signed-in user, app
 * state, settings and the access list view model. Unlike the shared-instance builders, each
 * DashboardFactory carries its own tab, so separate objects yield view models for separate tabs.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.dashboard.DashboardViewModel2;
import app.dashboard.api.DashboardApi;
import app.model.ScreenTab;
import app.repository.AppStateRepository;
import app.repository.SignedInUserStore;
import access.cards.AccessListViewModel;
import app.settings.SettingsRepository;

import kotlin.jvm.functions.Function2;

final class DashboardFactory extends Lambda implements Function2 {
    /**
     * The tab is passed through unchanged as the view model's first constructor argument.
     */
    final ScreenTab dashboardType;

    DashboardFactory(ScreenTab screenTab) {
        super(2);
        // There is no null check here, so a null tab is only caught when invoke runs.
        this.dashboardType = screenTab;
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final DashboardViewModel2 invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        ScreenTab dashboardType = this.dashboardType;
        // Throws if the captured tab is null, before any scope lookup happens.
        Intrinsics.checkNotNullExpressionValue(dashboardType, "$dashboardType");
        return new DashboardViewModel2(dashboardType, (DashboardApi) scope.get(Reflection.getOrCreateKotlinClass(DashboardApi.class), null, null), (SignedInUserStore) scope.get(Reflection.getOrCreateKotlinClass(SignedInUserStore.class), null, null), (AppStateRepository) scope.get(Reflection.getOrCreateKotlinClass(AppStateRepository.class), null, null), (SettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null), (AccessListViewModel) scope.get(Reflection.getOrCreateKotlinClass(AccessListViewModel.class), null, null));
    }
}
