/*
 * Lays out a full-width, horizontally scrolling row with one filter chip per tag in chipList. A
 * chip is marked selected when the optional set contains its tag, and each tap is reported through
 * onChipStateChanged. ChipCompose builds the row, ChipItemContent renders each chip, and
 * ChipClickAction carries the tapped tag back to the caller. The set is only read here, so the
 * caller owns toggling it and passing a new one in.
 */
package booking.ui.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.mitanix.component_booking.data.json.entity.Tag;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: SwpChipCompose.kt */
public abstract class ChipComposeKt {
    /**
     * chipList and onChipStateChanged are checked for null, but set is not; a null set leaves
     * every chip unselected.
     */
    public static final void ChipCompose(final List<Tag> chipList, final Set<Tag> set, final Function1<? super Tag, Unit> onChipStateChanged, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(chipList, "chipList");
        Intrinsics.checkNotNullParameter(onChipStateChanged, "onChipStateChanged");
        // The restart group uses the same key as the trace call. It must be ended after the row so
        // that the recomposition scope can be returned.
        Composer composerStartRestartGroup = composer.startRestartGroup(-1837436726);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1837436726, changed, -1, "com.deskapp.feature_booking.ui.view.components.SwpChipCompose (SwpChipCompose.kt:22)");
        }
        // The mask 254 marks the second through eighth parameters as defaulted, so only the width
        // modifier and the content lambda are used. The fill mask 1 likewise keeps the full-width
        // default fraction.
        LazyDslKt.LazyRow(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), null, null, false, null, null, null, false, new Function1<LazyListScope, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(LazyListScope lazyListScope) {
                invoke2(lazyListScope);
                return Unit.INSTANCE;
            }

            public final void invoke2(LazyListScope LazyRow) {
                Intrinsics.checkNotNullParameter(LazyRow, "$this$LazyRow");
                // The captured values are copied into locals for the item lambdas. The list goes
                // in twice, as the source of chip labels and as the list that clicks and selection
                // read tags from. The key is null, so items are keyed by position.
                List<Tag> list = chipList;
                Set<Tag> set2 = set;
                Function1<? super Tag, Unit> function1 = onChipStateChanged;
                // One filter chip per tag
                LazyRow.items(list.size(), null, new ChipItemKeyLambda(list), ComposableLambdaKt.composableLambdaInstance(-1091073711, true, new ChipItemContent(list, set2, list, function1)));
            }
        }, composerStartRestartGroup, 6, 254);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when nothing read in the body needs a restart. Otherwise
        // the scope gets a lambda that reruns ChipCompose with the same arguments.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override // kotlin.jvm.functions.Function2
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i) {
                    // OR-ing in 1 sets the force bit, so the rerun composes the body instead of
                    // skipping it.
                    ChipComposeKt.ChipCompose(chipList, set, onChipStateChanged, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            });
        }
    }
}
