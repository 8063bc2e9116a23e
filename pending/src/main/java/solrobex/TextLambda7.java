/*
 * Composable message text for the second block: it resolves the secondMessage string resource and
 * draws it at 13 sp with the body style and the primary text color, at full width and centered.
 * invoke unboxes the Composer and the change mask for drawLabel. drawLabel returns early when
 * recomposition can skip it, and it wraps its drawing in trace start and end events only while
 * tracing is active.
 */
package solrobex;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import app.res2.StringIds;
import app.theme.AppColorToken;
import app.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import material.TextKt;

final class TextLambda7 extends Lambda implements Function2 {

    public static final TextLambda7 instance = new TextLambda7();

    TextLambda7() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        drawLabel((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void drawLabel(Composer composer, int changed) {
        // 11 keeps bits 0, 1 and 3, and skipping needs the result 2. For example, changed 2
        // qualifies, but changed 11 gives 11 and draws.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnding();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1480159839, changed, -1, "com.mitanix.component_access.ui.view.cardview.solrobex.ComposableSingletons$GeneratedAccessCardKt.lambda-7.<anonymous> (GeneratedAccessCard.kt:695)");
        }
        // Apart from this resource id and the trace key, the body matches the first message
        // lambda.
        String message = StringResources_androidKt.stringResource(StringIds.secondMessage, composer, 0);
        TextStyle style = ThemeKt.getAppTypography(composer, 0).getBody();
        // Uses the same 13 sp size as the first message, smaller than the 15 sp button labels.
        long fontSize = TextUnitKt.getSp(13);
        long color = ThemeKt.getAppColors(composer, 0).textColor(composer, AppColorToken.primary);
        // The full-width modifier and center alignment center the message in its parent, and no
        // weight is set.
        TextKt.Text(message,
                SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                color,
                fontSize, null, null, null, 0L, null, TextAlign.box(TextAlign.Companion.getCenter()), 0L, 0, false, 0, 0, null,
                style, composer, 3120, 0, 65008);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
