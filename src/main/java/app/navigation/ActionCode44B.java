/*
 * Points a navigation action at destination 44 with no pop behaviour. ActionCode44WithAccess42
 * targets the same id but also calls AppNavGraph.navigateWithPopUpToDefaults.
 */
package app.navigation;

import androidx.navigation.NavActionBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActionCode44B extends Lambda implements Function1 {
  public static final ActionCode44B INSTANCE = new ActionCode44B();

  ActionCode44B() {
    super(1);
  }

  public final void invoke(NavActionBuilder action) {
    Intrinsics.checkNotNullParameter(action, "$this$action");
    action.setDestinationId(44);
  }

  @Override
  public Object invoke(Object o) {
    invoke((NavActionBuilder) o);
    return Unit.INSTANCE;
  }
}
