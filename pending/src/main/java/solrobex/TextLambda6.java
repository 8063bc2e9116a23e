/*
 * Composable heading for the second block of text: it resolves the secondTitle string resource and
 * draws it bold with the title style and the primary text color, filling the width and centered.
 * invoke passes the unboxed Composer and change mask to drawLabel. drawLabel returns early when
 * recomposition can skip it, and it brackets the drawing with trace events only while tracing is
 * active.
 */
package solrobex;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import app.res2.StringIds;
import app.theme.AppColorToken;
import app.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import material.TextKt;

final class TextLambda6 extends Lambda implements Function2 {

    public static final TextLambda6 instance = new TextLambda6();

    TextLambda6() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        drawLabel((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void drawLabel(Composer composer, int changed) {
        // Only a masked value of 2 can skip. For example, changed 2 or 6 may skip when the
        // composer is skipping, while 1 or 3 always draws.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnding();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1734549246, changed, -1, "com.mitanix.component_access.ui.view.cardview.solrobex.ComposableSingletons$GeneratedAccessCardKt.lambda-6.<anonymous> (GeneratedAccessCard.kt:685)");
        }
        // Only this resource id and the trace key differ from the first title lambda.
        String title = StringResources_androidKt.stringResource(StringIds.secondTitle, composer, 0);
        TextStyle style = ThemeKt.getAppTypography(composer, 0).getTitle();
        // Bold is applied on top of the title style through the weight argument.
        FontWeight weight = FontWeight.Companion.getBold();
        long color = ThemeKt.getAppColors(composer, 0).textColor(composer, AppColorToken.primary);
        // fillMaxWidth(1.0f) gives the text the full parent width, so centering applies across
        // that width. The trailing integers are the masks passed to Text.
        TextKt.Text(title, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                color,
                0L, null, weight, null, 0L, null, TextAlign.box(TextAlign.Companion.getCenter()), 0L, 0, false, 0, 0, null,
                style,
                composer, 196656, 0, 64984);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
