package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import poll.PollApi;
import polls.PollRepository;

import kotlin.jvm.functions.Function2;

/**
 * Single-instance definition for PollRepository, separate from DashboardPollRepository although
 * both use PollApi.
 */
final class PollRepositoryDefinition extends Lambda implements Function2 {
    public static final PollRepositoryDefinition instance = new PollRepositoryDefinition();

    PollRepositoryDefinition() {
        super(2);
    }

    @Override public Object invoke(Object scope, Object params) {
        return this.create((Scope)scope, (ParametersHolder)params);
    }
    /**
     * The parameters are ignored; PollApi is the only dependency.
     */
    public final PollRepository create(Scope scope, ParametersHolder params) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(params, "it");
        return new PollRepository((PollApi)scope.e(Reflection.b(PollApi.class), null, null));
    }
}
