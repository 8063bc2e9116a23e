/*
 * Renders a button label as a composable lambda over a row scope, a composer and change flags. It
 * shows the same ACCESS_ACTION_2 string as DestinationAccessButtonLambda2, in body-medium style
 * and theme text colour, but under its own key -1441483508, so the two form separate composition
 * groups.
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

final class DestinationAccessButtonLambda3 extends Lambda implements Function3 {
    /**
     * This is the shared singleton wrapped by DestinationAccessComposables.lambda3.
     */
    public static final DestinationAccessButtonLambda3 instance = new DestinationAccessButtonLambda3();

    DestinationAccessButtonLambda3() {
        // Arity 3 matches the scope, composer and flags that invoke unpacks.
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        this.render((RowScope)scope, (Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }

    public final void render(RowScope Button, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // If the flags show no relevant change and skipping is allowed, the rest of the body is
        // bypassed.
        if (($changed & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key equals the registration key, so traces match this group.
                ComposerKt.traceEventStart(-1441483508, $changed, -1, "com.mitanix.feature_destination.ui.view.fragment.ComposableSingletons$DestinationAccessFragmentKt.lambda-3.<anonymous> (DestinationAccessFragment.kt:329)");
            }

            String text = StringResources_androidKt.stringResource(Strings.ACCESS_ACTION_2, $composer, 0);
            TextStyle style = MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getBodyMedium();
            // The text colour is resolved from the app theme at composition instead of being
            // hard-coded.
            TextKt.Text(text, null, ThemeKt.getSwpColors($composer, 0).getText($composer, SwpColors.$stable), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 0, 0, 65530);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }
}
