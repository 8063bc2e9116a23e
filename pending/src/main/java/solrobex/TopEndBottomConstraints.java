/*
 * Stateless constraint block shared through INSTANCE; applying it makes three link calls on the
 * receiver and returns Unit.
 */
package solrobex;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import app.ui.theme.z_2;

final class TopEndBottomConstraints extends Lambda implements Function1 {
   public static final TopEndBottomConstraints INSTANCE = new TopEndBottomConstraints();

   TopEndBottomConstraints() {
      super(1);
   }

   public final void applyConstraints(r1.e_2 $this$constrainAs) {
      Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
      // g() is linked to e().e() with o1.h_2.A(48) as the third argument; f() and c() are linked
      // to e().d() and e().b() with zero floats.
      r1.u_2.a_2.a($this$constrainAs.g(), $this$constrainAs.e().e(), o1.h_2.A(48), 0.0F, 4, null);
      z_2.a_2.a($this$constrainAs.f(), $this$constrainAs.e().d(), 0.0F, 0.0F, 6, null);
      z_2.a_2.a($this$constrainAs.c(), $this$constrainAs.e().b(), 0.0F, 0.0F, 6, null);
   }

   @Override
   public Object invoke(Object p1) {
      this.applyConstraints((r1.e_2)p1);
      return Unit.INSTANCE;
   }
}
