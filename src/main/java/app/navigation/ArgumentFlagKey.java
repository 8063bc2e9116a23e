/*
 * Types a navigation argument as Boolean and sets no default. ArgumentFlagKeyFalse and
 * ArgumentFlagKeyTrue differ by adding false or true as the value used when none is passed.
 */
package app.navigation;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ArgumentFlagKey extends Lambda implements Function1 {
  public static final ArgumentFlagKey INSTANCE = new ArgumentFlagKey();

  ArgumentFlagKey() {
    super(1);
  }

  public final void invoke(NavArgumentBuilder argument) {
    Intrinsics.checkNotNullParameter(argument, "$this$argument");
    argument.setType(NavType.BoolType);
  }

  @Override
  public Object invoke(Object o) {
    invoke((NavArgumentBuilder) o);
    return Unit.INSTANCE;
  }
}
