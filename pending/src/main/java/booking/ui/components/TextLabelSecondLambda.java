/*
 * Stateless composable label that draws the cancel string inside a row-scoped button and is shared
 * through one INSTANCE. The boxed invoke unwraps the change mask and hands it to the int overload.
 * That overload checks the receiver and skips when the composer allows. Otherwise it reads the
 * string, body-medium style and primary text colour, then calls Text, with trace start and end
 * around it while tracing runs.
 */
package booking.ui.components;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import resources.StringRes;

import theme.SwpColors;
import app.theme.ThemeKt;

/* compiled from: SwpTimeSelectorCompose.kt */
final class TextLabelSecondLambda extends Lambda implements Function3<RowScope, Composer, Integer, Unit> {
    /**
     * Shows cancel, the mirror of TextLabelFirstLambda, which shows confirm.
     */
    public static final TextLabelSecondLambda INSTANCE = new TextLabelSecondLambda();

    @Override // kotlin.jvm.functions.Function3
    public Unit invoke(RowScope rowScope, Composer composer, Integer num) {
        // Bridges the generic Function3 call to the primitive overload, and the result is always
        // Unit.
        invoke(rowScope, composer, num.intValue());
        return Unit.INSTANCE;
    }

    TextLabelSecondLambda() {
        // The arity 3 matches the RowScope, Composer and change-mask parameters.
        super(3);
    }

    public final void invoke(RowScope TextButton, Composer composer, int i) {
        // A null receiver throws here, before any composer call.
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // Uses the same unchanged-input skip test as the other RowScope lambdas.
        if ((i & 81) == 16 && composer.getSkipping()) {
            // Skipping keeps the text emitted last time, so none of the lookups below run.
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1272204866, i, -1, "com.deskapp.feature_booking.ui.view.components.ComposableSingletons$SwpTimeSelectorComposeKt.lambda-6.<anonymous> (SwpTimeSelectorCompose.kt:378)");
            }
            // Must stay paired with the first label. Swapping either string resource changes which
            // action each label names.
            String str = StringResources_androidKt.stringResource(StringRes.cancel, composer, 0);
            TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium();
            long textColor = ThemeKt.getSwpColors(composer, 0).getTextPrimary(composer, SwpColors.$stable);
            TextKt.Text(str, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
            // The end event uses the same guard as the start, so trace events stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
