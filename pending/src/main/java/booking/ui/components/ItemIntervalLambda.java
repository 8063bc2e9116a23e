/*
 * Fills one lazy column item with the time selector. The selector starts on an interval whose
 * start and end are both the current time, with a callback that ignores the chosen interval.
 * LazyColumnItemsLambda adds this as its single item.
 */
package booking.ui.components;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.joda.time.DateTime;
import org.joda.time.MutableInterval;

/* compiled from: SwpTimeSelectorCompose.kt */
final class ItemIntervalLambda extends Lambda implements Function3<LazyItemScope, Composer, Integer, Unit> {
    public static final ItemIntervalLambda INSTANCE = new ItemIntervalLambda();

    @Override // kotlin.jvm.functions.Function3
    public Unit invoke(LazyItemScope lazyItemScope, Composer composer, Integer num) {
        invoke(lazyItemScope, composer, num.intValue());
        return Unit.INSTANCE;
    }

    ItemIntervalLambda() {
        super(3);
    }

    public final void invoke(LazyItemScope item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // The mask 81 keeps the force bit and the relevant flag slot; 16 means unchanged, so a
        // skipping composer keeps the earlier item.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-524214196, i, -1, "com.deskapp.feature_booking.ui.view.components.ComposableSingletons$SwpTimeSelectorComposeKt.lambda-7.<anonymous> (SwpTimeSelectorCompose.kt:392)");
            }
            // DateTime.now() is read on every composition that is not skipped, so each such run
            // builds a new interval at that moment.
            SwpTimeSelectorComposeKt.timeSelector(null, new MutableInterval(DateTime.now(), DateTime.now()), IntervalCallbackLambda.INSTANCE, composer, 454);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
