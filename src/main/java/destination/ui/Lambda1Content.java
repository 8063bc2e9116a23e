/*
 * Composes nothing: when it runs it only opens and closes a trace section, and otherwise it jumps
 * to the end of its group.
 */
package destination.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class Lambda1Content extends Lambda implements Function2 {
    public static final Lambda1Content INSTANCE = new Lambda1Content();

    Lambda1Content() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer $composer, int $changed) {
        // Flags masked with 11 equal to 2, together with a skipping composer, mean skip. Flags of
        // 0 give 0 & 11 = 0, so the empty body runs.
        if (!(($changed & 11) == 2 && $composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1747187673, $changed, -1, "com.mitanix.feature_destination.ui.view.fragment.ComposableSingletons$DestinationListFragmentKt.lambda-1.<anonymous> (DestinationListFragment.kt:287)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
