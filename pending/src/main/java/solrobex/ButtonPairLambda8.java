/*
 * Composable lambda of arity two. Unless recomposition lets it skip, it calls
 * showSwitchOfflineErrorDialog with two callbacks that do nothing. Tracing is started and ended
 * around the call under the same key that AccessCardLambdas uses for previewFn.
 */
package solrobex;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ButtonPairLambda8 extends Lambda implements Function2 {

    public static final ButtonPairLambda8 instance = new ButtonPairLambda8();

    ButtonPairLambda8() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        drawPreview((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void drawPreview(Composer composer, int changed) {
        // 11 masks bits 0, 1 and 3, and the test passes only when bit 1 alone of those is set. For
        // example, changed 2 gives 2 and may skip, while changed 3 gives 3 and always runs.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnding();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1195902941, changed, -1, "com.mitanix.component_access.ui.view.cardview.solrobex.ComposableSingletons$GeneratedAccessCardKt.lambda-8.<anonymous> (GeneratedAccessCard.kt:725)");
        }
        // Both callbacks are shared no-op singletons, and 54 is the change mask handed to the
        // callee.
        GeneratedAccessCardKt.showSwitchOfflineErrorDialog(
                EmptyLambda1.instance,
                EmptyLambda2.instance,
                composer, 54);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
