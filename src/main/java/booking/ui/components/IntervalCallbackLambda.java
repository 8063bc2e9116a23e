/*
 * Receives the interval chosen in the time selector and ignores it. One shared instance is passed
 * in by the item interval lambda, so the chosen interval goes nowhere from here.
 */
package booking.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.joda.time.MutableInterval;

/* compiled from: SwpTimeSelectorCompose.kt */
final class IntervalCallbackLambda extends Lambda<Unit> implements Function1<MutableInterval, Unit> {
    public static final IntervalCallbackLambda INSTANCE = new IntervalCallbackLambda();

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(MutableInterval mutableInterval) {
        invoke2(mutableInterval);
        return Unit.INSTANCE;
    }

    IntervalCallbackLambda() {
        super(1);
    }

    public final void invoke2(MutableInterval it) {
    }
}
