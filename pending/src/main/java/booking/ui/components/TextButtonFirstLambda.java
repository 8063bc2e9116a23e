/*
 * Supplies the contents of a text button's row: the localized cancel string in the theme's primary
 * text colour and body-medium style. It is held once in TimeSelectorSingletons and read through
 * the first text button getter.
 */
package booking.ui.components;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import resources.StringRes;

import theme.SwpColors;
import app.theme.ThemeKt;

/* compiled from: SwpTimeSelectorCompose.kt */
final class TextButtonFirstLambda extends Lambda implements Function3<RowScope, Composer, Integer, Unit> {
    public static final TextButtonFirstLambda INSTANCE = new TextButtonFirstLambda();

    @Override // kotlin.jvm.functions.Function3
    public Unit invoke(RowScope rowScope, Composer composer, Integer num) {
        invoke(rowScope, composer, num.intValue());
        return Unit.INSTANCE;
    }

    TextButtonFirstLambda() {
        super(3);
    }

    public final void invoke(RowScope TextButton, Composer composer, int i) {
        // The row scope receiver is checked for null even though the body draws only the text.
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // The mask 81 keeps the force bit and the relevant flag slot. A result of 16 reports them
        // unchanged, so a skipping composer leaves the earlier text in place.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1997773198, i, -1, "com.deskapp.feature_booking.ui.view.components.ComposableSingletons$SwpTimeSelectorComposeKt.lambda-3.<anonymous> (SwpTimeSelectorCompose.kt:301)");
            }
            // The mask 65530 defaults every position from 1 to 15 except 2, leaving the text, the
            // colour and the style at position 16 as the supplied values.
            TextKt.Text(StringResources_androidKt.stringResource(StringRes.cancel, composer, 0), null, ThemeKt.getSwpColors(composer, 0).getTextPrimary(composer, SwpColors.$stable), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium(), composer, 0, 0, 65530);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
