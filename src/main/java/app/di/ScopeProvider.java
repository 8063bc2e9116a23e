package app.di;

import kotlin.jvm.internal.Lambda;

import app.model.ScreenTab;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function0;

// Hands the dashboard type on as the parameters of a dependent definition.
final class ScopeProvider extends Lambda implements Function0 {
    final ScreenTab dashboardType;

    ScopeProvider(ScreenTab dashboardType) {
        super(0);
        this.dashboardType = dashboardType;
    }

    /**
     * Built on each call, so the parameters always carry the tab captured at construction.
     */
    @Override
    public final ParametersHolder invoke() {
        return org.koin.core.parameter.ParametersHolderKt.parametersOf(this.dashboardType);
    }
}
