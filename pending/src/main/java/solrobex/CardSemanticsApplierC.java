/*
 * Function1 that CardContentComposable hands to n_2.d. It forwards its receiver and the remembered
 * w_2 to y_2.a, so the same w_2 instance reaches both j_2.f and this call.
 */
package solrobex;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import app.ui.theme.w_2;
import app.ui.theme.y_2;

public final class CardSemanticsApplierC extends Lambda implements Function1 {
   final w_2 semantics;

   public CardSemanticsApplierC(w_2 semantics) {
      super(1);
      this.semantics = semantics;
   }

   public final void applySemantics(a1.w_2 $this$semantics) {
      // A null receiver fails here before y_2.a runs.
      Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
      y_2.a($this$semantics, this.semantics);
   }

   @Override
   public Object invoke(Object p1) {
      this.applySemantics((a1.w_2)p1);
      return Unit.INSTANCE;
   }
}
