/*
 * Points a navigation action at destination 10, then hands the same builder on to
 * AppNavGraph.navigateWithPopUpToDefaults with 8, false, 2 and null.
 */
package app.navigation;

import androidx.navigation.NavActionBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActionCode10WithAccess8 extends Lambda implements Function1 {
  public static final ActionCode10WithAccess8 INSTANCE = new ActionCode10WithAccess8();

  ActionCode10WithAccess8() {
    super(1);
  }

  public final void invoke(NavActionBuilder action) {
    Intrinsics.checkNotNullParameter(action, "$this$action");
    action.setDestinationId(10);
    // Runs after the destination id is set, so the helper receives a builder that already targets
    // 10.
    AppNavGraph.navigateWithPopUpToDefaults(action, 8, false, 2, null);
  }

  @Override
  public Object invoke(Object o) {
    invoke((NavActionBuilder) o);
    return Unit.INSTANCE;
  }
}
