/*
 * Draws the text label inside one chip: the tag's name in the theme's body-medium style. The text
 * is coloured with the secondary accent when the chip is selected and with secondary text
 * otherwise. The tag and flag are fixed at construction, so a change in selection reaches the
 * label only through a new instance made by the item content.
 */
package booking.ui.components;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;

import com.mitanix.component_booking.data.json.entity.Tag;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import theme.SwpColors;
import app.theme.ThemeKt;

/* compiled from: SwpChipCompose.kt */
final class ChipLabelContent extends Lambda implements Function2<Composer, Integer, Unit> {
    final boolean $selected;
    final Tag $tag;

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    ChipLabelContent(Tag tag, boolean z) {
        super(2);
        this.$tag = tag;
        this.$selected = z;
    }

    public final void invoke(Composer composer, int i) {
        long labelColor;
        // The mask 11 keeps the force bit and the one flag slot; a value of 2 means unchanged, so
        // a skipping composer reuses the earlier output.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(857918625, i, -1, "com.deskapp.feature_booking.ui.view.components.SwpChipCompose.<anonymous>.<anonymous>.<anonymous> (SwpChipCompose.kt:37)");
        }
        String name = this.$tag.getName();
        TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium();
        if (this.$selected) {
            // Each branch opens a replaceable group with its own key so the two colour paths stay
            // apart. The single end call after the if closes whichever group was opened.
            composer.startReplaceableGroup(1286626796);
            labelColor = ThemeKt.getSwpColors(composer, 0).getSecondaryAccent(composer, SwpColors.$stable);
        } else {
            composer.startReplaceableGroup(1286626822);
            labelColor = ThemeKt.getSwpColors(composer, 0).getTextSecondary(composer, SwpColors.$stable);
        }
        long j = labelColor;
        composer.endReplaceableGroup();
        // The mask 65530 sets each default bit from 1 to 15 except 2, so only the name, the colour
        // and the style at position 16 are supplied.
        TextKt.Text(name, null, j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
