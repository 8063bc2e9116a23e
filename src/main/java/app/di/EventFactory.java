/*
 * Creates an EventDetailViewModel2 for one Long supplied by the caller. It wires that value to a
 * ClockSource, an EventListSource and five EventListViewModel2 instances that differ by named
 * qualifier. Each invoke yields a new detail model, while the list models come from whatever
 * definitions carry those names.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.event.EventDetailViewModel2;
import app.event.EventListViewModel2;
import event.list.EventListSource;
import app.event.api.ClockSource;
import kotlin.jvm.functions.Function2;

final class EventFactory extends Lambda implements Function2 {
    public static final EventFactory INSTANCE = new EventFactory();

    EventFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final EventDetailViewModel2 invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "<name for destructuring parameter 0>");
        // Parameter 0 must be a Long, which is unboxed as a Number through longValue. The five
        // list models are fetched in the order EVENT_ALL, TODAY, THIS_WEEK, MY_COMPANY,
        // MY_BUILDING, which must match the constructor's parameter order. Each name needs its own
        // registered definition or get throws. Example: parameters (42L) yield
        // EventDetailViewModel2(42, clock, source, all, today, week, company, building).
        return new EventDetailViewModel2(((Number) parametersHolder.elementAt(0, Reflection.getOrCreateKotlinClass(Long.class))).longValue(), (ClockSource) scope.get(Reflection.getOrCreateKotlinClass(ClockSource.class), null, null), (EventListSource) scope.get(Reflection.getOrCreateKotlinClass(EventListSource.class), null, null), (EventListViewModel2) scope.get(Reflection.getOrCreateKotlinClass(EventListViewModel2.class), QualifierKt.named("EVENT_ALL"), null), (EventListViewModel2) scope.get(Reflection.getOrCreateKotlinClass(EventListViewModel2.class), QualifierKt.named("TODAY"), null), (EventListViewModel2) scope.get(Reflection.getOrCreateKotlinClass(EventListViewModel2.class), QualifierKt.named("THIS_WEEK"), null), (EventListViewModel2) scope.get(Reflection.getOrCreateKotlinClass(EventListViewModel2.class), QualifierKt.named("MY_COMPANY"), null), (EventListViewModel2) scope.get(Reflection.getOrCreateKotlinClass(EventListViewModel2.class), QualifierKt.named("MY_BUILDING"), null));
    }
}
