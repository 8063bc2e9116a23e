/*
 * Sets destination 37 on a navigation action builder and nothing more. The arity passed to Lambda
 * is 1 because the block takes exactly one argument, the builder.
 */
package app.navigation;

import androidx.navigation.NavActionBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActionCode37 extends Lambda implements Function1 {
  public static final ActionCode37 INSTANCE = new ActionCode37();

  ActionCode37() {
    super(1);
  }

  public final void invoke(NavActionBuilder action) {
    Intrinsics.checkNotNullParameter(action, "$this$action");
    action.setDestinationId(37);
  }

  @Override
  public Object invoke(Object o) {
    invoke((NavActionBuilder) o);
    return Unit.INSTANCE;
  }
}
