/*
 * Composable content that emits nothing: when not skipped, it only opens and closes a trace event.
 * BookingDetailSingletons wraps it as emptyLambda, and HotdeskButtonLambda passes that wrapper as
 * the content of its layout call.
 */
package booking.ui.fragment;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

final class EmptyContentLambda extends Lambda implements Function2 {
   public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

   EmptyContentLambda() {
      super(2);
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      this.RenderEmpty((Composer)p1, ((Number)p2).intValue());
      return Unit.INSTANCE;
   }

   public final void RenderEmpty(Composer $composer, int changed) {
      if ((changed & 11) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // Trace start and trace end are each guarded by isTraceInProgress, so with tracing off
         // the body does no work at all.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1850417378, changed, -1, "com.example.feature_booking.ui.view.fragment.ComposableSingletons$BookingDetailFragmentKt.lambda-2.<anonymous> (BookingDetailFragment.kt:127)");
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

   }
}
