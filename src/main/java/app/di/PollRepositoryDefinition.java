/*
 * Builds a PollListRepository around a PollApi resolved from the Koin scope. invoke casts its raw
 * arguments to Scope and ParametersHolder and forwards them to create, which fetches the API and
 * hands it to the constructor.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import poll.PollApi;
import repository.PollListRepository;

import kotlin.jvm.functions.Function2;

final class PollRepositoryDefinition extends Lambda implements Function2 {
    /**
     * Holds no state, so one static instance serves every resolution of this definition.
     */
    public static final PollRepositoryDefinition instance = new PollRepositoryDefinition();

    PollRepositoryDefinition() {
        super(2);
    }

    @Override public Object invoke(Object scope, Object params) {
        return this.create((Scope)scope, (ParametersHolder)params);
    }
    public final PollListRepository create(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        return new PollListRepository((PollApi)scope.get(Reflection.getOrCreateKotlinClass(PollApi.class), null, null));
    }
}
