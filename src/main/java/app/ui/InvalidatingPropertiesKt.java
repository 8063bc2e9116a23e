/*
 * Builds an InvalidatingProperty delegate for an Invalidatable that starts at initValue and calls
 * the receiver's invalidate() whenever the stored value really changes.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public abstract class InvalidatingPropertiesKt {

   public static final InvalidatingProperty createInvalidatingProperty(Invalidatable invalidatable, Object initValue) {
      Intrinsics.checkNotNullParameter(invalidatable, "<this>");

      // The local class captures the receiver, so the property holds only a Function0 and never
      // needs to know about Invalidatable.
      final class Invalidator extends Lambda implements Function0 {

         Invalidator() {
            super(0);
         }

         public final void invalidate() {
            invalidatable.invalidate();
         }

         @Override
         public Object invoke() {
            this.invalidate();
            return Unit.INSTANCE;
         }
      }

      InvalidatingProperty property = new InvalidatingProperty(initValue, (Function0)(new Invalidator()));
      return property;
   }
}
