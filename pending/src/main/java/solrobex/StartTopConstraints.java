/*
 * Pairs b() with e().a() through r1.u_2.a_2, then f() with e().d() through z_2.a_2; the first pair
 * matches the start-and-bottom variant and only the second differs.
 */
package solrobex;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import app.ui.theme.z_2;

/**
 * Constrains an element to the parent's start and top, both with zero margin.
 */
final class StartTopConstraints extends Lambda implements Function1 {
   /**
    * Holds no fields, so this one instance serves every call.
    */
   public static final StartTopConstraints INSTANCE = new StartTopConstraints();

   StartTopConstraints() {
      super(1);
   }

   public final void applyConstraints(r1.e_2 $this$constrainAs) {
      // Throws on a null receiver before either pair is applied.
      Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
      r1.u_2.a_2.a($this$constrainAs.b(), $this$constrainAs.e().a(), 0.0F, 0.0F, 6, null);
      z_2.a_2.a($this$constrainAs.f(), $this$constrainAs.e().d(), 0.0F, 0.0F, 6, null);
   }

   @Override
   public Object invoke(Object p1) {
      // Any argument that is not an r1.e_2 fails this cast.
      this.applyConstraints((r1.e_2)p1);
      return Unit.INSTANCE;
   }
}
