/*
 * Renders a fixed label through BaseListCompose.baseComposeLayout. Its click action is the shared
 * EmptyClickAction, and its content lambda is the empty wrapper fetched from
 * BookingDetailSingletons. BookingDetailSingletons wraps this class as hotdeskButtonLambda.
 */
package booking.ui.fragment;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.dialog.BaseListCompose;

import kotlin.jvm.functions.Function2;

final class HotdeskButtonLambda extends Lambda implements Function2 {
   public static final HotdeskButtonLambda INSTANCE = new HotdeskButtonLambda();

   HotdeskButtonLambda() {
      super(2);
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      this.RenderHotdeskButton((Composer)p1, ((Number)p2).intValue());
      return Unit.INSTANCE;
   }

   public final void RenderHotdeskButton(Composer $composer, int changed) {
      // 11 is 8+2+1, so the check is true only when bit 1 is set and bits 0 and 3 are clear. The
      // previous output is then kept if the composer allows skipping. The lambda captures no
      // inputs that could change.
      if ((changed & 11) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1075543559, changed, -1, "com.example.feature_booking.ui.view.fragment.ComposableSingletons$BookingDetailFragmentKt.lambda-3.<anonymous> (BookingDetailFragment.kt:126)");
         }

         // The empty content wrapper is fetched at render time, after BookingDetailSingletons has
         // finished its static initializer.
         BaseListCompose.baseComposeLayout("Hotdesk zone 2a", null, null, null, EmptyClickAction.INSTANCE, false, false, false, null, BookingDetailSingletons.INSTANCE.getEmptyLambda$feature_booking_release(), $composer, 805334454, 480);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

   }
}
