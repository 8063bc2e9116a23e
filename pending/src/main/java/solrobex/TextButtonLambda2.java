/*
 * Composable TextButton label that resolves the secondButtonLabel string resource and draws it in
 * the primary button color, using the app body style at 15 sp. invoke casts its three boxed
 * arguments and forwards them to drawLabel. drawLabel may return early when recomposition can skip
 * it, and it emits trace start and end events around its work only while tracing is active.
 */
package solrobex;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

import app.res2.StringIds;
import app.theme.AppColorToken;
import app.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import material.TextKt;

final class TextButtonLambda2 extends Lambda implements Function3 {

    public static final TextButtonLambda2 instance = new TextButtonLambda2();

    TextButtonLambda2() {
        super(3);
    }

    @Override
    public Object invoke(Object textButton, Object composer, Object num) {
        drawLabel((RowScope) textButton, (Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void drawLabel(final RowScope textButton, Composer composer, int changed) {
        // Throws at once on a null receiver, before the skip test or any drawing.
        Intrinsics.checkNotNullParameter(textButton, "$this$TextButton");
        // With mask 81 (bits 0, 4 and 6), the group is skipped only when the result is 16 and the
        // composer is skipping. For example, changed 16 qualifies, but changed 17 does not.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnding();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-456877392, changed, -1, "com.mitanix.component_access.ui.view.cardview.solrobex.ComposableSingletons$GeneratedAccessCardKt.lambda-2.<anonymous> (GeneratedAccessCard.kt:665)");
        }
        // Apart from this resource id and the trace key, the body matches the first button
        // label's.
        String label = StringResources_androidKt.stringResource(StringIds.secondButtonLabel, composer, 0);
        TextStyle style = ThemeKt.getAppTypography(composer, 0).getBody();
        long fontSize = TextUnitKt.getSp(15);
        // The null second argument leaves the text without a modifier, and the color comes from
        // the button palette rather than the text palette.
        TextKt.Text(
                label,
                null,
                ThemeKt.getAppColors(composer, 0).buttonColor(composer, AppColorToken.primary),
                fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 3072, 0, 65522);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
