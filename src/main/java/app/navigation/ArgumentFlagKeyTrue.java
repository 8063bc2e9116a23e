/*
 * Declares a Boolean navigation argument that defaults to true, so leaving it out yields true.
 * Otherwise it matches ArgumentFlagKeyFalse.
 */
package app.navigation;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ArgumentFlagKeyTrue extends Lambda implements Function1 {
  public static final ArgumentFlagKeyTrue INSTANCE = new ArgumentFlagKeyTrue();

  ArgumentFlagKeyTrue() {
    super(1);
  }

  public final void invoke(NavArgumentBuilder argument) {
    Intrinsics.checkNotNullParameter(argument, "$this$argument");
    argument.setType(NavType.BoolType);
    // Autoboxed to a Boolean before reaching the builder.
    argument.setDefaultValue(true);
  }

  @Override
  public Object invoke(Object o) {
    invoke((NavArgumentBuilder) o);
    return Unit.INSTANCE;
  }
}
