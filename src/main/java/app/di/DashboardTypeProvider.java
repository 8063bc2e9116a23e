/*
 * Wraps one ScreenTab, fixed at construction, into a Koin parameter holder whose only element, at
 * index 0, is that tab; every call returns a holder with that same single value.
 */
package app.di;

import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;
import app.model.ScreenTab;

import kotlin.jvm.functions.Function0;

final class DashboardTypeProvider extends Lambda implements Function0 {
    final ScreenTab dashboardType;

    DashboardTypeProvider(ScreenTab screenTab) {
        super(0);
        this.dashboardType = screenTab;
    }

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(this.dashboardType);
    }
}
