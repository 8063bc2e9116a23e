/*
 * Builds an EventListViewModel2 fixed to the EVENT_ALL list type and takes its ClockSource from
 * the calling scope. invoke casts Koin's receiver and parameter holder and forwards them to
 * create.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import app.event.EventListViewModel2;
import app.event.api.ClockSource;
import app.event.model.EventListType;

import kotlin.jvm.functions.Function2;

final class EventAllDefinition extends Lambda implements Function2 {
    public static final EventAllDefinition INSTANCE = new EventAllDefinition();

    EventAllDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (ParametersHolder) parameters);
    }

    public final EventListViewModel2 create(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The list type is hard-coded, so no caller parameter can select another. The ClockSource
        // is the scope's unqualified binding, and Koin throws if none exists.
        return new EventListViewModel2(EventListType.EVENT_ALL, (ClockSource) scope.get(Reflection.getOrCreateKotlinClass(ClockSource.class), null, null));
    }
}
