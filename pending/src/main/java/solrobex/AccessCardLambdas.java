/*
 * Holds eight Compose lambda objects as shared static fields, each built once in the static
 * initializer by wrapping a singleton lambda class from this package with
 * composableLambdaInstance. Callers read the wrappers either through the getters, which cover
 * seven of them, or directly as static fields. Because the fields are set only during class
 * initialization, every caller gets the same wrapper instance.
 */
package solrobex;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable lambda singletons used by the generated access card.
public final class AccessCardLambdas {
   public static final AccessCardLambdas INSTANCE = new AccessCardLambdas();
   /**
    * Function3 fields wrap lambdas that take a RowScope receiver, a Composer and a change mask.
    * Function2 fields take only the Composer and the mask.
    */
   public static Function3 buttonLabelFn;
   public static Function3 buttonLabelAltFn;
   public static Function2 weightLabelFn;
   public static Function2 textLabelFn;
   public static Function3 actionButtonFn;
   public static Function2 titleLabelFn;
   public static Function2 bodyLabelFn;
   public static Function2 previewFn;

   static {
      // Each wrapper gets its own integer key, which is the same key its lambda class passes to
      // traceEventStart. Each is also given false as the tracking flag.
      buttonLabelFn = ComposableLambdaKt.composableLambdaInstance(-965656206, false, TextButtonLambda1.instance);
      buttonLabelAltFn = ComposableLambdaKt.composableLambdaInstance(-456877392, false, TextButtonLambda2.instance);
      weightLabelFn = ComposableLambdaKt.composableLambdaInstance(2001165643, false, TextLambda3.instance);
      textLabelFn = ComposableLambdaKt.composableLambdaInstance(-2039412246, false, TextLambda4.instance);
      actionButtonFn = ComposableLambdaKt.composableLambdaInstance(-406403799, false, TextButtonLambda5.instance);
      titleLabelFn = ComposableLambdaKt.composableLambdaInstance(-1734549246, false, TextLambda6.instance);
      bodyLabelFn = ComposableLambdaKt.composableLambdaInstance(-1480159839, false, TextLambda7.instance);
      // previewFn wraps the lambda that calls showSwitchOfflineErrorDialog with two no-op
      // callbacks.
      previewFn = ComposableLambdaKt.composableLambdaInstance(1195902941, false, ButtonPairLambda8.instance);
   }

   /**
    * Getters only read the static fields; the INSTANCE receiver plays no part in the result.
    */
   public final Function3 getButtonLabelFn() {
      return buttonLabelFn;
   }

   public final Function3 getButtonLabelAltFn() {
      return buttonLabelAltFn;
   }

   public final Function2 getWeightLabelFn() {
      return weightLabelFn;
   }

   public final Function2 getTextLabelFn() {
      return textLabelFn;
   }

   public final Function3 getActionButtonFn() {
      return actionButtonFn;
   }

   public final Function2 getTitleLabelFn() {
      return titleLabelFn;
   }

   public final Function2 getBodyLabelFn() {
      return bodyLabelFn;
   }
}
