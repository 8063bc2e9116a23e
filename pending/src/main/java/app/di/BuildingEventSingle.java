package app.di;

import Bh.ParametersHolder;
import Eh.Scope;
import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;
import app.event.EventListViewModel2;
import clock.ClockSource;
import events.EventListType;
import kotlin.jvm.functions.Function2;

final class BuildingEventSingle extends Lambda implements Function2 {
    public static final BuildingEventSingle INSTANCE = new BuildingEventSingle();

    BuildingEventSingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Bridge from the untyped Function2 signature. It casts both arguments, so a wrong type
        // fails with ClassCastException.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final EventListViewModel2 invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        Intrinsics.h(parametersHolder, "it");
        // The list type is fixed to MY_BUILDING here, not taken from the parameters. Only the
        // ClockSource is resolved from the scope.
        return new EventListViewModel2(EventListType.MY_BUILDING, (ClockSource) scope.e(Reflection.b(ClockSource.class), null, null));
    }
}
