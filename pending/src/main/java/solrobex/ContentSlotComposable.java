/*
 * Composable wrapper that runs the captured Function3 slot with the scope as receiver; a changed
 * scope.b() afterwards calls onChanged.
 */
package solrobex;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.ui.theme.l_2;

public final class ContentSlotComposable extends Lambda implements Function2 {
   final l_2 scope;
   final Function0 onChanged;
   final Function3 slot;
   final int flags;

   public ContentSlotComposable(l_2 scope, int flags, Function0 onChanged, Function3 slot) {
      super(2);
      this.scope = scope;
      this.onChanged = onChanged;
      this.slot = slot;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.content((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void content(Composer $composer, int $changed) {
      // Same skip rule as CardContentComposable: masked bits equal to 2 on a skipping composer end
      // the group without running the slot.
      if ((($changed & 11) ^ 2) != 0 || !$composer.getSkipping()) {
         // prevChanges is taken before scope.c() and the slot run, so a change to scope.b() made
         // by either is caught below.
         int prevChanges = this.scope.b();
         // Worked slot flags: flags 0, as CardContentComposable passes, gives 8; flags 384 gives
         // (48 & 112) | 8 = 56.
         this.scope.c();
         // The slot receives the scope itself as its receiver, with the caller's change flags for
         // the slot moved into place, OR 8.
         this.slot.invoke(this.scope, $composer, ((this.flags >> 3) & 112) | 8);
         if (this.scope.b() != prevChanges) {
            this.onChanged.invoke();
         }

      } else {
         $composer.skipToGroupEnd();
      }
   }
}
