/*
 * Renders the label of a button as a composable lambda that takes a row scope, a composer and
 * change flags. invoke unboxes the flags and hands off to render, which shows the ACCESS_ACTION_1
 * string in the theme's body-medium style and text colour.
 */
package destination.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import destination.res.Strings;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.theme.SwpColors;
import app.theme.ThemeKt;

final class DestinationAccessButtonLambda1 extends Lambda implements Function3 {
    /**
     * This is the single shared instance; DestinationAccessComposables wraps it under the key
     * -1525913705.
     */
    public static final DestinationAccessButtonLambda1 instance = new DestinationAccessButtonLambda1();

    DestinationAccessButtonLambda1() {
        // Arity 3 matches the scope, composer and flags that invoke receives.
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        this.render((RowScope)scope, (Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }

    public final void render(RowScope Button, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // When the flags report no relevant change and the composer allows skipping, the previous
        // output is kept and nothing below runs.
        if (($changed & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key is the same one this lambda is registered with.
                ComposerKt.traceEventStart(-1525913705, $changed, -1, "com.mitanix.feature_destination.ui.view.fragment.ComposableSingletons$DestinationAccessFragmentKt.lambda-1.<anonymous> (DestinationAccessFragment.kt:195)");
            }

            String text = StringResources_androidKt.stringResource(Strings.ACCESS_ACTION_1, $composer, 0);
            TextStyle style = MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getBodyMedium();
            // The text colour is looked up from the app theme on the current composer rather than
            // fixed.
            TextKt.Text(text, null, ThemeKt.getSwpColors($composer, 0).getText($composer, SwpColors.$stable), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 0, 0, 65530);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }
}
