/*
 * Directs a navigation action to destination 42 with no other settings, the same outcome as
 * ActionCode42 and ActionCode42B.
 */
package app.navigation;

import androidx.navigation.NavActionBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActionCode42C extends Lambda implements Function1 {
  public static final ActionCode42C INSTANCE = new ActionCode42C();

  ActionCode42C() {
    super(1);
  }

  public final void invoke(NavActionBuilder action) {
    Intrinsics.checkNotNullParameter(action, "$this$action");
    action.setDestinationId(42);
  }

  @Override
  public Object invoke(Object o) {
    // Delegates to the typed overload; Unit.INSTANCE is the required Function1 result.
    invoke((NavActionBuilder) o);
    return Unit.INSTANCE;
  }
}
