package app.di;

import Bh.a_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import app.event.EventListViewModel2;
import time.ClockSource;
import events.EventListType;

import kotlin.jvm.functions.Function2;

/**
 * Single EventListViewModel2 fixed to EVENT_ALL; it gets its time from the injected ClockSource,
 * so a different ClockSource can be supplied in place of the real one.
 */
final class EventAllDefinition extends Lambda implements Function2 {
    public static final EventAllDefinition INSTANCE = new EventAllDefinition();

    EventAllDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (a_2) parameters);
    }

    public final EventListViewModel2 create(Scope scope, a_2 parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        return new EventListViewModel2(EventListType.EVENT_ALL, (ClockSource) scope.e(Reflection.b(ClockSource.class), null, null));
    }
}
