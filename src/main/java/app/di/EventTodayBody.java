/*
 * Builds an EventListViewModel2 fixed to the TODAY list type, with its ClockSource resolved from
 * the current Koin scope.
 */
package app.di;

import app.event.EventListViewModel2;
import app.event.api.ClockSource;
import app.event.model.EventListType;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/** Single EventListViewModel2 fixed to TODAY, on the injected ClockSource (as EventAllDefinition). */
final class EventTodayBody extends Lambda implements Function2 {
    public static final EventTodayBody INSTANCE = new EventTodayBody();

    EventTodayBody() {
        // Takes two arguments, the scope and the parameters, as a Koin definition does.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Intrinsics.checkNotNullParameter(receiver, "$this$single");
        // Ignores the parameters and creates a fresh view model per run; a receiver that is not a
        // Scope fails the cast.
        return new EventListViewModel2(EventListType.TODAY, (ClockSource) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(ClockSource.class), null, null));
    }
}
