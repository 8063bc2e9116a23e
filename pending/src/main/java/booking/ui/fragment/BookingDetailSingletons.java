/*
 * Holds one shared composable wrapper for each content lambda, so callers reuse the same instances
 * every time they compose. Each wrapper is built once, in the static initializer, from the
 * matching lambda singleton. HotdeskButtonLambda reads emptyLambda back through INSTANCE while it
 * renders.
 */
package booking.ui.fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class BookingDetailSingletons {
   public static final BookingDetailSingletons INSTANCE = new BookingDetailSingletons();
   /**
    * The first argument to composableLambdaInstance is the group key. It equals the key that the
    * wrapped lambda passes to traceEventStart, and the same holds for the two wrappers below.
    */
   public static Function2<Composer, Integer, Unit> titleLambda = (Function2)ComposableLambdaKt.composableLambdaInstance(582750427, false, TitleTextLambda.INSTANCE);
   public static Function2<Composer, Integer, Unit> emptyLambda = (Function2)ComposableLambdaKt.composableLambdaInstance(1850417378, false, EmptyContentLambda.INSTANCE);
   public static Function2<Composer, Integer, Unit> hotdeskButtonLambda = (Function2)ComposableLambdaKt.composableLambdaInstance(-1075543559, false, HotdeskButtonLambda.INSTANCE);

   public final Function2<Composer, Integer, Unit> getTitleLambda$feature_booking_release() {
      return titleLambda;
   }

   public final Function2<Composer, Integer, Unit> getEmptyLambda$feature_booking_release() {
      return emptyLambda;
   }
}
