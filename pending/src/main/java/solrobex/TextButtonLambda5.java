/*
 * Composable label for a TextButton: it reads the thirdButtonLabel string resource and renders it
 * at 15 sp with the body style and the primary button color. invoke unboxes the RowScope receiver,
 * the Composer and the change mask before calling drawLabel. drawLabel skips the whole group when
 * the composer reports skipping and the mask allows it, and it wraps its drawing in trace events
 * only while tracing is active.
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

final class TextButtonLambda5 extends Lambda implements Function3 {

    public static final TextButtonLambda5 instance = new TextButtonLambda5();

    TextButtonLambda5() {
        super(3);
    }

    @Override
    public Object invoke(Object textButton, Object composer, Object num) {
        drawLabel((RowScope) textButton, (Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void drawLabel(final RowScope textButton, Composer composer, int changed) {
        // A null RowScope receiver fails here, so nothing is emitted into the composition.
        Intrinsics.checkNotNullParameter(textButton, "$this$TextButton");
        // 81 isolates bits 0, 4 and 6. A mask of 16 passes and may skip, while 48 gives 16 too,
        // because bit 5 is masked away.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnding();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-406403799, changed, -1, "com.mitanix.component_access.ui.view.cardview.solrobex.ComposableSingletons$GeneratedAccessCardKt.lambda-5.<anonymous> (GeneratedAccessCard.kt:709)");
        }
        // Only this resource id and the trace key differ from the other button label lambdas.
        String label = StringResources_androidKt.stringResource(StringIds.thirdButtonLabel, composer, 0);
        TextStyle style = ThemeKt.getAppTypography(composer, 0).getBody();
        long fontSize = TextUnitKt.getSp(15);
        // The text has no modifier, and the explicit 15 sp size is passed alongside the body
        // style.
        TextKt.Text(
                label, null, ThemeKt.getAppColors(composer, 0).buttonColor(composer, AppColorToken.primary),
                fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 3072, 0, 65522);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
