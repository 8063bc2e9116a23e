/*
 * Composes DestinationAccessContent with a new Destination and settings built from four nulls.
 * This gives a self-contained instance of that content, which DestinationAccessSnackbarLambda
 * nests in its layout via lambda4.
 */
package destination.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.mitanix.component_destination.data.json.response.Destination;
import com.mitanix.component_destination.data.json.response.DestinationSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class DestinationAccessContentLambda extends Lambda implements Function2 {
    public static final DestinationAccessContentLambda instance = new DestinationAccessContentLambda();

    DestinationAccessContentLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.render((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer $composer, int $changed) {
        // With no value parameters, only the low flag bits are tested; when they show no change
        // and skipping is allowed, the group is left as it was.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1510044285, $changed, -1, "com.mitanix.feature_destination.ui.view.fragment.ComposableSingletons$DestinationAccessFragmentKt.lambda-4.<anonymous> (DestinationAccessFragment.kt:426)");
            }

            // The settings' stability flag is shifted left by 3 so it sits in the second
            // argument's slot, beside the Destination flag in the first slot.
            DestinationAccessKt.DestinationAccessContent(new Destination(), new DestinationSettings(null, null, null, null), $composer, Destination.$stable | DestinationSettings.$stable << 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }
}
