/*
 * Emits a lazy column whose content, LazyColumnItemsLambda, adds a single time selector item. It
 * is the content the hotdesk zone passes to the base list layout.
 */
package booking.ui.components;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/* compiled from: SwpTimeSelectorCompose.kt */
final class LazyColumnContentLambda extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final LazyColumnContentLambda INSTANCE = new LazyColumnContentLambda();

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    LazyColumnContentLambda() {
        super(2);
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(133977696, i, -1, "com.deskapp.feature_booking.ui.view.components.ComposableSingletons$SwpTimeSelectorComposeKt.lambda-8.<anonymous> (SwpTimeSelectorCompose.kt:390)");
            }
            // The mask 255 defaults the first eight parameters. 100663296 is 3 placed in the ninth
            // parameter's slot (bits 25 to 27), the static state, since the content is a shared
            // singleton.
            LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, LazyColumnItemsLambda.INSTANCE, composer, 100663296, 255);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
