/*
 * Lays out one TravelState chip for each index, each followed by a 12-unit K_2 element, with one
 * extra element before the first chip. When the row holds exactly two chips, each gets a computed
 * split width; otherwise each gets the Dp.y.c() value. The $onStateClick handler is passed to
 * every chip unchanged. invoke unboxes its arguments into content, which can skip its body under
 * the 146 dirty-mask test.
 */
package destination.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import V.K_2;

import androidx.compose.foundation.layout.r_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function1;

import o1.Dp;

import access.status.TravelState;

public final class StatusChipItemContent extends Lambda implements kotlin.jvm.functions.Function4 {
    final List $this_itemsIndexed;
    /**
     * Number of chips the row is laid out for. It is stored apart from the list and is never
     * compared with the list's size.
     */
    final int $count;
    final float $maxWidth;
    final Function1 $onStateClick;

    public StatusChipItemContent(List list, int i, float f, Function1 function1) {
        super(4);
        this.$this_itemsIndexed = list;
        this.$count = i;
        this.$maxWidth = f;
        this.$onStateClick = function1;
    }

    public final void content(W.b_2 itemScope, int index, Composer composer, int changed) {
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.Q(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.i(index) ? 32 : 16;
        }
        if ((dirty & 0x2db) == 146 && composer.u()) {
            composer.B();
        } else {
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(-1091073711, dirty, -1,
                        "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)");
            }
            TravelState travelState = (TravelState) this.$this_itemsIndexed.get(index);
            float width;
            // Only a count of exactly 2 takes the split width. For example, maxWidth 360 gives
            // (360 - 36) / 2 = 162 per chip, and any other count falls to Dp.y.c().
            if (this.$count == 2) {
                // two chips share the row width minus the three spacers
                float spacing = Dp.A(36);
                width = Dp.A(Dp.A(this.$maxWidth - spacing) / 2);
            } else {
                width = Dp.y.c();
            }
            composer.e(-903128559);
            // With two chips the row holds 12 + chip + 12 + chip + 12, which is the 36 subtracted
            // above. The e/N pair wraps this check whether or not the spacer is drawn.
            if (index == 0) {
                K_2.a(r_2.s(Modifier.a_6, Dp.A(12)), composer, 6);
            }
            composer.N();
            // TravelState.$stable is passed as the flags argument and 0 as the last argument.
            DestinationDetailFragmentKt.showStatusChip(travelState, this.$onStateClick, width, composer,
                    TravelState.$stable, 0);
            K_2.a(r_2.s(Modifier.a_6, Dp.A(12)), composer, 6);
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        content((W.b_2) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
