/*
 * Composable label shown inside a TextButton row: it resolves the firstButtonLabel string resource
 * and draws it at 15 sp with the app body style in the primary button color. invoke unboxes the
 * RowScope receiver, the Composer and the boxed change mask and forwards them to drawLabel.
 * drawLabel returns early when the mask and composer allow skipping, and otherwise brackets its
 * drawing with trace start and end calls while tracing is active.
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

final class TextButtonLambda1 extends Lambda implements Function3 {

    public static final TextButtonLambda1 instance = new TextButtonLambda1();

    TextButtonLambda1() {
        super(3);
    }

    @Override
    public Object invoke(Object textButton, Object composer, Object num) {
        drawLabel((RowScope) textButton, (Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void drawLabel(final RowScope textButton, Composer composer, int changed) {
        // A null receiver makes this throw before any composition work is done.
        Intrinsics.checkNotNullParameter(textButton, "$this$TextButton");
        // 81 masks bits 0, 4 and 6, and only 16 passes the test. For example, changed 16 may skip,
        // while 17 or 80 always draws.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnding();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-965656206, changed, -1, "com.mitanix.component_access.ui.view.cardview.solrobex.ComposableSingletons$GeneratedAccessCardKt.lambda-1.<anonymous> (GeneratedAccessCard.kt:655)");
        }
        // The string, typography and colors are all read through the composer, so they follow the
        // current resources and theme.
        String label = StringResources_androidKt.stringResource(StringIds.firstButtonLabel, composer, 0);
        TextStyle style = ThemeKt.getAppTypography(composer, 0).getBody();
        long fontSize = TextUnitKt.getSp(15);
        // The modifier slot is null, so the text gets no extra sizing. The size is passed
        // explicitly next to the body style, and the trailing three integers are the masks handed
        // to Text.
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
