/*
 * Supplies the items of the status chip row. StatusChipSection creates it with the chip list, the
 * list's size, the measured row width and the click handler. When invoked with the row scope, it
 * registers one item per state, keyed by StatusChipKeyLambda and drawn by StatusChipItemContent.
 */
package destination.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import W.v_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Fills the status chip row with one item per state, passing along the count and maximum width
 * that the sizing uses.
 */
final class StatusChipRowLambda extends Lambda implements Function1 {
    final List $states;
    final int $count;
    final float $maxWidth;
    final Function1 $onStateClick;

    StatusChipRowLambda(List list, int i, float f, Function1 function1) {
        super(1);
        this.$states = list;
        this.$count = i;
        this.$maxWidth = f;
        this.$onStateClick = function1;
    }

    public final void addItems(v_2 lazyRow) {
        List list = this.$states;
        int count = this.$count;
        float maxWidth = this.$maxWidth;
        Function1 onStateClick = this.$onStateClick;
        // list.size() sets the item count, while count drives the width split. StatusChipSection
        // reads both from the same states list.
        lazyRow.f(list.size(), null, new StatusChipKeyLambda(list),
                w0.b_2.c(-1091073711, true, new StatusChipItemContent(list, count, maxWidth, onStateClick)));
    }

    @Override
    public Object invoke(Object obj) {
        addItems((v_2) obj);
        return Unit.INSTANCE;
    }
}
