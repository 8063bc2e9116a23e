/*
 * Sets destination 2131362489, then passes the builder to AppNavGraph.navigateWithPopUpToDefaults
 * with 9, false, 2 and null. It differs from the WithAccess0 pair only in those call arguments.
 */
package app.navigation;

import androidx.navigation.NavActionBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActionCode2131362489WithAccess9 extends Lambda implements Function1 {
  public static final ActionCode2131362489WithAccess9 INSTANCE = new ActionCode2131362489WithAccess9();

  ActionCode2131362489WithAccess9() {
    super(1);
  }

  public final void invoke(NavActionBuilder action) {
    // The quoted name is what the null check reports if a null builder arrives.
    Intrinsics.checkNotNullParameter(action, "$this$action");
    action.setDestinationId(2131362489);
    AppNavGraph.navigateWithPopUpToDefaults(action, 9, false, 2, null);
  }

  @Override
  public Object invoke(Object o) {
    invoke((NavActionBuilder) o);
    return Unit.INSTANCE;
  }
}
