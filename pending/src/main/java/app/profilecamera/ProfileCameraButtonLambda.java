/*
 * Supplies a button's body made of a single label string read from a resource. Unlike
 * ButtonLabelLambda, it passes no theme color, alignment or text style: those argument positions
 * hold 0L or null. ProfileCameraViewComposables wraps this singleton under key 1336858245, the
 * same key as its trace event.
 */
package app.profilecamera;

import app.res2.StringIds;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l0.O1_2;

/**
 * Profile button lambda.
 */
final class ProfileCameraButtonLambda extends Lambda implements Function3 {
    public static final ProfileCameraButtonLambda INSTANCE = new ProfileCameraButtonLambda();

    /**
     * Lambda that shows the button label.
     */
    ProfileCameraButtonLambda() {
        // Arity 3 matches Function3: the RowScope receiver, the Composer and the changed flags.
        super(3);
    }

    public void Content(RowScope Button, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // The group is skipped when the flags pass this mask test and the composer may skip.
        // Otherwise the label is composed again.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1336858245, i, -1, "com.example.component_access.ui.view.compose.ComposableSingletons$ProfileCameraViewKt.lambda-1.<anonymous> (ProfileCameraView.kt:70)");
            }
            // The string is looked up on each composition, so it follows the current resource
            // configuration.
            String stringResource = StringResources_androidKt.stringResource(StringIds.profileCameraButtonLabel, composer, 0);
            O1_2.b(stringResource, null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Adapts the generic call by unboxing the flags through Number.
        Content((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
