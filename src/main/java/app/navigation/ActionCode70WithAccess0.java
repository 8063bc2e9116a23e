/*
 * Sets destination 70, then hands the builder to AppNavGraph.navigateWithPopUpToDefaults with 0,
 * false, 3 and null. These are the same arguments used by ActionCode10WithAccess0 and
 * ActionCode2131362489WithAccess0.
 */
package app.navigation;

import androidx.navigation.NavActionBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActionCode70WithAccess0 extends Lambda implements Function1 {
  public static final ActionCode70WithAccess0 INSTANCE = new ActionCode70WithAccess0();

  ActionCode70WithAccess0() {
    super(1);
  }

  public final void invoke(NavActionBuilder action) {
    Intrinsics.checkNotNullParameter(action, "$this$action");
    action.setDestinationId(70);
    AppNavGraph.navigateWithPopUpToDefaults(action, 0, false, 3, null);
  }

  @Override
  public Object invoke(Object o) {
    invoke((NavActionBuilder) o);
    return Unit.INSTANCE;
  }
}
