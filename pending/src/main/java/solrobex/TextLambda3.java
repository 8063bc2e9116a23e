/*
 * Composable heading that resolves the firstTitle string resource and draws it bold, using the app
 * title style and the primary text color, stretched to full width and centered. invoke casts the
 * Composer and the boxed change mask and calls drawLabel. drawLabel returns early when
 * recomposition allows skipping, and it wraps the drawing in trace start and end events only while
 * tracing is active.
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

final class TextLambda3 extends Lambda implements Function2 {

    public static final TextLambda3 instance = new TextLambda3();

    TextLambda3() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        drawLabel((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void drawLabel(Composer composer, int changed) {
        // 11 masks bits 0, 1 and 3, so only changed 2 passes and lets a skipping composer skip.
        // For example, changed 6 gives 2 and may skip, while 10 gives 10 and draws.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnding();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2001165643, changed, -1, "com.mitanix.component_access.ui.view.cardview.solrobex.ComposableSingletons$GeneratedAccessCardKt.lambda-3.<anonymous> (GeneratedAccessCard.kt:631)");
        }
        String title = StringResources_androidKt.stringResource(StringIds.firstTitle, composer, 0);
        TextStyle style = ThemeKt.getAppTypography(composer, 0).getTitle();
        // Weight is set separately from the title style and is passed in the weight slot of Text.
        FontWeight weight = FontWeight.Companion.getBold();
        long color = ThemeKt.getAppColors(composer, 0).textColor(composer, AppColorToken.primary);
        // fillMaxWidth with fraction 1.0f makes the text span its parent, so centered alignment
        // places it in the middle of that width. TextAlign.box turns the center value into an
        // object argument.
        TextKt.Text(title, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), color, 0L, null, weight, null, 0L, null, TextAlign.box(TextAlign.Companion.getCenter()), 0L, 0, false, 0, 0, null, style, composer, 196656, 0, 64984);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
