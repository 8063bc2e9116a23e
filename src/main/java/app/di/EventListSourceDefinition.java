/*
 * Builds an EventListSource from a ClockSource resolved in the Koin scope. invoke casts its raw
 * scope and parameter arguments and forwards them to create, which fetches the clock and passes it
 * to the constructor.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.event.api.ClockSource;

import kotlin.jvm.functions.Function2;

import event.list.EventListSource;

final class EventListSourceDefinition extends Lambda implements Function2 {
    /**
     * Holds no state, so a single static instance can be registered and reused for every
     * resolution.
     */
    public static final EventListSourceDefinition instance = new EventListSourceDefinition();

    EventListSourceDefinition() {
        super(2);
    }

    @Override public Object invoke(Object scope, Object params) {
        return this.create((Scope)scope, (ParametersHolder)params);
    }
    public final EventListSource create(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        return new EventListSource((ClockSource)scope.get(Reflection.getOrCreateKotlinClass(ClockSource.class), null, null));
    }
}
