package app.di;

import Bh.ParametersHolder;
import Ch.b_2;
import Eh.Scope;
import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;
import app.event.EventDetailViewModel2;
import app.event.EventListViewModel2;
import event.list.EventListSource;
import clock.ClockSource;
import kotlin.jvm.functions.Function2;

final class EventFactory extends Lambda implements Function2 {
    public static final EventFactory INSTANCE = new EventFactory();

    EventFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Untyped Function2 entry point. It casts both arguments and delegates to the typed
        // overload.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final EventDetailViewModel2 invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$factory");
        Intrinsics.h(parametersHolder, "<name for destructuring parameter 0>");
        // Parameter 0 must be a Long; it is unboxed through Number. The five EventListViewModel2
        // instances are resolved by qualifier, in the fixed order EVENT_ALL, TODAY, THIS_WEEK,
        // MY_COMPANY, MY_BUILDING. Reordering them would swap the constructor arguments.
        return new EventDetailViewModel2(((Number) parametersHolder.a(0, Reflection.b(Long.class))).longValue(), (ClockSource) scope.e(Reflection.b(ClockSource.class), null, null), (EventListSource) scope.e(Reflection.b(EventListSource.class), null, null), (EventListViewModel2) scope.e(Reflection.b(EventListViewModel2.class), b_2.b("EVENT_ALL"), null), (EventListViewModel2) scope.e(Reflection.b(EventListViewModel2.class), b_2.b("TODAY"), null), (EventListViewModel2) scope.e(Reflection.b(EventListViewModel2.class), b_2.b("THIS_WEEK"), null), (EventListViewModel2) scope.e(Reflection.b(EventListViewModel2.class), b_2.b("MY_COMPANY"), null), (EventListViewModel2) scope.e(Reflection.b(EventListViewModel2.class), b_2.b("MY_BUILDING"), null));
    }
}
