/*
 * Creates an EventListViewModel2 fixed to the MY_BUILDING list type, with a ClockSource from the
 * scope. No caller parameters are used.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.event.EventListViewModel2;
import app.event.api.ClockSource;
import app.event.model.EventListType;
import kotlin.jvm.functions.Function2;

final class BuildingEventSingle extends Lambda implements Function2 {
    public static final BuildingEventSingle INSTANCE = new BuildingEventSingle();

    BuildingEventSingle() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final EventListViewModel2 invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The list type is hard-coded, so this function only ever yields the building list.
        // EventFactory looks up an EventListViewModel2 under the qualifier named MY_BUILDING.
        return new EventListViewModel2(EventListType.MY_BUILDING, (ClockSource) scope.get(Reflection.getOrCreateKotlinClass(ClockSource.class), null, null));
    }
}
