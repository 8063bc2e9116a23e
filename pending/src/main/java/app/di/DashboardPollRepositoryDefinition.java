/*
 * Builds a DashboardPollRepository around a PollApi for the dependency container. invoke casts its
 * two untyped arguments and forwards them to create, which passes the value that scope.e returns
 * for the PollApi class to the repository constructor.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import poll.PollApi;
import polls.DashboardPollRepository;

import kotlin.jvm.functions.Function2;

final class DashboardPollRepositoryDefinition extends Lambda implements Function2 {
    public static final DashboardPollRepositoryDefinition instance = new DashboardPollRepositoryDefinition();

    DashboardPollRepositoryDefinition() {
        super(2);
    }

    /**
     * A wrong-typed argument fails here with ClassCastException before create runs.
     */
    @Override public Object invoke(Object scope, Object params) {
        return this.create((Scope)scope, (ParametersHolder)params);
    }
    public final DashboardPollRepository create(Scope scope, ParametersHolder params) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(params, "it");
        return new DashboardPollRepository((PollApi)scope.e(Reflection.b(PollApi.class), null, null));
    }
}
