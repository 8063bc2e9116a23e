/*
 * Builds the lazy column's contents as exactly one item, whose body is the item interval lambda
 * from TimeSelectorSingletons.
 */
package booking.ui.components;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* compiled from: SwpTimeSelectorCompose.kt */
final class LazyColumnItemsLambda extends Lambda implements Function1<LazyListScope, Unit> {
    public static final LazyColumnItemsLambda INSTANCE = new LazyColumnItemsLambda();

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(LazyListScope lazyListScope) {
        invoke2(lazyListScope);
        return Unit.INSTANCE;
    }

    LazyColumnItemsLambda() {
        super(1);
    }

    public final void invoke2(LazyListScope LazyColumn) {
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        // The mask 3 leaves key and content type at their defaults, so the item is keyed by its
        // position.
        LazyListScope.item$default(LazyColumn, null, null, TimeSelectorSingletons.INSTANCE.getItemIntervalLambda(), 3, null);
    }
}
