/*
 * Composes a base list layout with a fixed zone title, a no-op click handler, and the lazy column
 * content held in TimeSelectorSingletons. That content's single item shows the time selector. The
 * lambda is stateless, so it is kept as one shared instance and wrapped once as a composable
 * lambda.
 */
package booking.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.dialog.SwpBaseListCompose;

/* compiled from: SwpTimeSelectorCompose.kt */
final class HotdeskZoneLambda extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final HotdeskZoneLambda INSTANCE = new HotdeskZoneLambda();

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    HotdeskZoneLambda() {
        super(2);
    }

    public final void invoke(Composer composer, int i) {
        // With the force bit clear and the flag slot unchanged (value 2), the earlier output is
        // reused.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2069302185, i, -1, "com.deskapp.feature_booking.ui.view.components.ComposableSingletons$SwpTimeSelectorComposeKt.lambda-9.<anonymous> (SwpTimeSelectorCompose.kt:389)");
            }
            SwpBaseListCompose.baseComposeLayout("Hotdesk zone 2a", null, null, null, EmptyClickLambda.INSTANCE, false, false, false, null, TimeSelectorSingletons.INSTANCE.getLazyColumnContentLambda(), composer, 805334454, 480);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
