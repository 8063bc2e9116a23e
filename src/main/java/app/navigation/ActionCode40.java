/*
 * Configures a navigation action to lead to destination 40, with no further options. The parameter
 * check refuses a null builder first.
 */
package app.navigation;

import androidx.navigation.NavActionBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActionCode40 extends Lambda implements Function1 {
  public static final ActionCode40 INSTANCE = new ActionCode40();

  ActionCode40() {
    super(1);
  }

  public final void invoke(NavActionBuilder action) {
    Intrinsics.checkNotNullParameter(action, "$this$action");
    action.setDestinationId(40);
  }

  @Override
  public Object invoke(Object o) {
    // The cast throws ClassCastException when given an argument of the wrong type.
    invoke((NavActionBuilder) o);
    return Unit.INSTANCE;
  }
}
