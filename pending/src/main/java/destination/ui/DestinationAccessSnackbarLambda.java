/*
 * Builds a screen frame through SwpBaseListCompose.baseComposeLayout. It passes the
 * ACCESS_SNACKBAR string as the first argument, DestinationAccessEmptyActionLambda as the action,
 * and lambda4 as the inner content. As a result, this lambda nests the output of
 * DestinationAccessContentLambda.
 */
package destination.ui;

import app.dialog.SwpBaseListCompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import destination.res.Strings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class DestinationAccessSnackbarLambda extends Lambda implements Function2 {
    public static final DestinationAccessSnackbarLambda instance = new DestinationAccessSnackbarLambda();

    DestinationAccessSnackbarLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.render((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer $composer, int $changed) {
        // The whole call is skipped when nothing changed and the composer permits it; the string
        // lookup and layout are then not redone.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(559343892, $changed, -1, "com.mitanix.feature_destination.ui.view.fragment.ComposableSingletons$DestinationAccessFragmentKt.lambda-5.<anonymous> (DestinationAccessFragment.kt:425)");
            }

            String snackbarText = StringResources_androidKt.stringResource(Strings.ACCESS_SNACKBAR, $composer, 0);
            // This action does nothing when invoked, so the layout's action has no effect here.
            Function0 emptyAction = DestinationAccessEmptyActionLambda.instance;
            // lambda4 is read through the shared singleton at composition time, not captured when
            // this class loads.
            SwpBaseListCompose.baseComposeLayout(snackbarText, null, null, null, emptyAction, false, false, false, null, DestinationAccessComposables.INSTANCE.getLambda4(), $composer, 805334448, 480);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }
}
