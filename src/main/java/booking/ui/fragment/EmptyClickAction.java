/*
 * A no-argument action whose onClick does nothing. invoke runs it and returns Unit, and
 * HotdeskButtonLambda passes the shared INSTANCE as its click action.
 */
package booking.ui.fragment;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class EmptyClickAction extends Lambda implements Function0 {
   public static final EmptyClickAction INSTANCE = new EmptyClickAction();

   EmptyClickAction() {
      super(0);
   }

   public final void onClick() {
   }

   @Override
   public Object invoke() {
      this.onClick();
      return Unit.INSTANCE;
   }
}
