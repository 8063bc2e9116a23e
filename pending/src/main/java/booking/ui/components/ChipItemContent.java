/*
 * Renders one chip of the tag row for the index the lazy list passes in. It reads the tag and
 * decides selection from the shared set. It then styles the chip with a 16 dp rounded shape, an
 * end gap and theme colours, and hands the label and click action to FilterChip. It holds only the
 * captured list, set and callback, with no state of its own.
 */
package booking.ui.components;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.FilterChipDefaults;
import androidx.compose.material3.FilterChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.mitanix.component_booking.data.json.entity.Tag;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import theme.SwpColors;
import app.theme.ThemeKt;

/* compiled from: SwpChipCompose.kt */
public final class ChipItemContent extends Lambda implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
    final List<Tag> $chipList;
    /**
     * The same list as $chipList in ChipCompose; clicks and the selection lookup read the tag from
     * here.
     */
    final List<Tag> $chipKeys;
    final Function1<? super Tag, Unit> $onChipStateChanged;
    final Set<Tag> $selectedChips;

    public ChipItemContent(List<Tag> list, Set<Tag> set, List<Tag> list2, Function1<? super Tag, Unit> function1) {
        super(4);
        this.$chipList = list;
        this.$selectedChips = set;
        this.$chipKeys = list2;
        this.$onChipStateChanged = function1;
    }

    @Override // kotlin.jvm.functions.Function4
    public Unit invoke(LazyItemScope lazyItemScope, Integer num, Composer composer, Integer num2) {
        invoke(lazyItemScope, num.intValue(), composer, num2.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The flag bits use three bits per parameter: 2 in a slot means unchanged, 4 changed and 0
     * unknown. The composer is asked only about slots the caller left unknown.
     */
    public final void invoke(LazyItemScope itemsIndexed, int i, Composer composer, int i2) {
        int i3;
        if ((i2 & 14) == 0) {
            i3 = i2 | (composer.changed(itemsIndexed) ? 4 : 2);
        } else {
            i3 = i2;
        }
        if ((i2 & 112) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        // Skips when the force bit is clear and each slot selected by 731 reports unchanged. For
        // example, scope 2, index 16 and caller bits 128 add up to 146.
        if ((i3 & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1091073711, i3, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)");
        }
        Tag tag2 = this.$chipList.get(i);
        Set<Tag> set = this.$selectedChips;
        // A null set short-circuits to false, so with no set every chip is drawn unselected.
        final boolean z = set != null && set.contains(this.$chipKeys.get(i));
        final RoundedCornerShape shapeRoundedCornerShape = RoundedCornerShapeKt.m834RoundedCornerShape0680j_4(Dp.m4700constructorimpl(16));
        // The mask 11 (1+2+8) defaults start, top and bottom, so only the 16 dp end gap between
        // chips is applied.
        Modifier modifier = PaddingKt.m326paddingqDBjuR0$default(Modifier.Companion, 0.0f, 0.0f, Dp.m4700constructorimpl(16), 0.0f, 11, null);
        FilterChipDefaults filterChipDefaults = FilterChipDefaults.INSTANCE;
        long secondaryAccent = ThemeKt.getSwpColors(composer, 0).getSecondaryAccent(composer, SwpColors.$stable);
        long textSecondary = ThemeKt.getSwpColors(composer, 0).getTextSecondary(composer, SwpColors.$stable);
        // The mask 3452 flags each 0L slot as defaulted (positions 2 to 6, 8, 10 and 11), so only
        // the four theme colours override the defaults. Accent and secondary text appear in
        // opposite order in the first pair and the later pair.
        SelectableChipColors selectableChipColorsFilterChipColors = filterChipDefaults.filterChipColors(secondaryAccent, ThemeKt.getSwpColors(composer, 0).getTextSecondary(composer, SwpColors.$stable), 0L, 0L, 0L, 0L, 0L, textSecondary, 0L, ThemeKt.getSwpColors(composer, 0).getSecondaryAccent(composer, SwpColors.$stable), 0L, 0L, composer, 0, FilterChipDefaults.$stable << 6, 3452);
        final List<Tag> list = this.$chipKeys;
        final Function1<? super Tag, Unit> function1 = this.$onChipStateChanged;
        // The default mask 2672 covers positions 4, 5, 6, 9 and 11, so the false there is a
        // placeholder and the enabled default applies. The null at position 10 is passed as given.
        // The label gets the selection flag, so its text colour follows the chip state.
        FilterChipKt.FilterChip(z, new ChipClickAction(function1, list, i), ComposableLambdaKt.composableLambda(composer, 857918625, true, new ChipLabelContent(tag2, z)), modifier, false, null, null, shapeRoundedCornerShape, selectableChipColorsFilterChipColors, null, null, null, composer, 3456, 6, 2672);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
