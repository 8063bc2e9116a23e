/*
 * Targets destination 2131362489 on a navigation action builder, then calls
 * AppNavGraph.navigateWithPopUpToDefaults on that builder with 0, false, 3 and null. The parameter
 * check rejects a null builder before anything is set.
 */
package app.navigation;

import androidx.navigation.NavActionBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActionCode2131362489WithAccess0 extends Lambda implements Function1 {
  public static final ActionCode2131362489WithAccess0 INSTANCE = new ActionCode2131362489WithAccess0();

  ActionCode2131362489WithAccess0() {
    super(1);
  }

  public final void invoke(NavActionBuilder action) {
    Intrinsics.checkNotNullParameter(action, "$this$action");
    action.setDestinationId(2131362489);
    AppNavGraph.navigateWithPopUpToDefaults(action, 0, false, 3, null);
  }

  @Override
  public Object invoke(Object o) {
    invoke((NavActionBuilder) o);
    return Unit.INSTANCE;
  }
}
