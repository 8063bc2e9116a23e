/*
 * Invoking this runner calls the stored Function0 once and returns Unit. Any value the action
 * returns is dropped, and any exception reaches the caller.
 */
package solrobex;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class StoredActionRunnerD extends Lambda implements Function0 {
   final Function0 action;

   StoredActionRunnerD(Function0 action) {
      super(0);
      this.action = action;
   }

   public final void run() {
      this.action.invoke();
   }

   @Override
   public Object invoke() {
      this.run();
      return Unit.INSTANCE;
   }
}
