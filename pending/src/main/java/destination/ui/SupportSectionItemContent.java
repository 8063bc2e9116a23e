/*
 * Draws one item of the support card row. It reads the AddOnFieldItem at the index, casts its
 * title, icon and click to the types SupportCard takes, emits a gap, and draws the card through
 * showSupportCard. SupportSection builds the list and the row, and each entry it adds has a String
 * title, a painter and a click lambda.
 */
package destination.ui;

import Be.AddOnFieldItem;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import V.K_2;

import androidx.compose.foundation.layout.r_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function0;

import o1.Dp;

/**
 * Renders one support card with a leading 12 dp gap. Unlike the getting-around row, the items here
 * are never null.
 */
public final class SupportSectionItemContent extends Lambda implements kotlin.jvm.functions.Function4 {
    final List $items;

    public SupportSectionItemContent(List list) {
        super(4);
        this.$items = list;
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
        // If both the scope and the index are unchanged, the item body is skipped.
        if ((dirty & 0x2db) == 146 && composer.u()) {
            composer.B();
        } else {
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(-632812321, dirty, -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
            }
            AddOnFieldItem addOnFieldItem = (AddOnFieldItem) this.$items.get(index);
            // These casts must match what SupportSection stores: a String title, a K0.c_2 painter
            // and a Function0 click.
            String title = (String) addOnFieldItem.getTitle();
            K0.c_2 icon = (K0.c_2) addOnFieldItem.getIcon();
            Function0 onClick = (Function0) addOnFieldItem.getOnClick();
            K_2.a(r_2.o(Modifier.a_6, Dp.A(12)), composer, 6);
            // 64 sets bit 6, the top bit of the icon slot (bits 4–6), and leaves onClick's slot at
            // 0. SupportCard's changed >> 6 & 0xe therefore gives 0 for the card's onClick slot.
            DestinationDetailFragmentKt.showSupportCard(title, icon, onClick, composer, 64);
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
