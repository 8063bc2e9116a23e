/*
 * Same configuration as ActionCode2131362489WithAccess0: destination 2131362489, then
 * AppNavGraph.navigateWithPopUpToDefaults with 0, false, 3 and null. Both objects leave a builder
 * in the same state.
 */
package app.navigation;

import androidx.navigation.NavActionBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActionCode2131362489WithAccess0B extends Lambda implements Function1 {
  public static final ActionCode2131362489WithAccess0B INSTANCE = new ActionCode2131362489WithAccess0B();

  ActionCode2131362489WithAccess0B() {
    super(1);
  }

  public final void invoke(NavActionBuilder action) {
    Intrinsics.checkNotNullParameter(action, "$this$action");
    action.setDestinationId(2131362489);
    AppNavGraph.navigateWithPopUpToDefaults(action, 0, false, 3, null);
  }

  @Override
  public Object invoke(Object o) {
    // Function1 bridge that casts the argument and returns Unit.INSTANCE, as the interface
    // requires a result.
    invoke((NavActionBuilder) o);
    return Unit.INSTANCE;
  }
}
