/*
 * Sets destination 51 on a navigation action builder. As a Lambda of arity 1, it fits wherever a
 * one-argument builder block is expected.
 */
package app.navigation;

import androidx.navigation.NavActionBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActionCode51 extends Lambda implements Function1 {
  public static final ActionCode51 INSTANCE = new ActionCode51();

  ActionCode51() {
    super(1);
  }

  public final void invoke(NavActionBuilder action) {
    Intrinsics.checkNotNullParameter(action, "$this$action");
    action.setDestinationId(51);
  }

  @Override
  public Object invoke(Object o) {
    invoke((NavActionBuilder) o);
    return Unit.INSTANCE;
  }
}
