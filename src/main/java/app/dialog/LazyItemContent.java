/*
 * Composes the single lazy-list item of baseComposeLayout by calling the captured content function
 * with the composer and 0 flags. The item scope itself is not used.
 */
package app.dialog;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
final class LazyItemContent extends Lambda implements Function3 {
    final Function2 val$content;

    LazyItemContent(Function2 function2) {
        super(3);
        this.val$content = function2;
    }

    public final void drawItem(LazyItemScope itemScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // skipToGroupEnd replaces the body only when the flags masked with 0x51 equal 16 and the
        // composer reports skipping. Otherwise content runs, framed by traceEventStart and
        // traceEventEnd while tracing is in progress.
        if ((i & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2015167746, i, -1, "com.mitanix.baseapp.ui.view.view.BaseComposeLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SwpBaseListCompose.kt:135)");
            }
            this.val$content.invoke(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Unboxes the flag Number and returns Unit.INSTANCE in every case.
        this.drawItem((LazyItemScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
