/*
 * Draws the booking detail title. The booking_detail_title string resource goes to O1_2.b with the
 * theme's primary colour, the style taken from M0_2.a and a text-align value.
 * BookingDetailSingletons wraps this class once as titleLambda.
 */
package booking.ui.fragment;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import l0.M0_2;
import l0.O1_2;

import app.theme.AppColors;
import app.theme.ThemeKt;

import booking.res.BookingStrings;

final class TitleTextLambda extends Lambda implements Function2 {
   public static final TitleTextLambda INSTANCE = new TitleTextLambda();

   TitleTextLambda() {
      super(2);
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      this.RenderTitle((Composer)p1, ((Number)p2).intValue());
      return Unit.INSTANCE;
   }

   public final void RenderTitle(Composer $composer, int changed) {
      // Same skip rule as the other singleton lambdas: when changed & 11 is 2 and the composer can
      // skip, the previous output is kept.
      if ((changed & 11) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(582750427, changed, -1, "com.example.feature_booking.ui.view.fragment.ComposableSingletons$BookingDetailFragmentKt.lambda-1.<anonymous> (BookingDetailFragment.kt:76)");
         }

         // The title is resolved through the composer from the current resources on each pass that
         // is not skipped.
         String titleText = StringResources_androidKt.stringResource(BookingStrings.booking_detail_title, $composer, 0);
         TextStyle style = M0_2.a.c($composer, M0_2.b).b();
         Modifier modifier = SizeKt.g(Modifier.Companion, 0.0F, 1, null);
         // topPadding is converted with Dp.A here. horizontalPadding stays a raw 16 and is
         // converted at each of its two uses in the call below, so both sides get the same value.
         float topPadding = Dp.A(8);
         float horizontalPadding = 16;
         O1_2.b(titleText, PaddingKt.m(modifier, Dp.A(horizontalPadding), topPadding, Dp.A(horizontalPadding), 0.0F, 8, null), ThemeKt.getColors($composer, 0).getPrimary($composer, AppColors.$stable), 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, style, $composer, 0, 0, 65016);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

   }
}
