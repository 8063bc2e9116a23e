/*
 * Types a navigation argument as String and marks it nullable, so null is an accepted value for
 * it. No default value is supplied.
 */
package app.navigation;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ArgumentDefaultKeyEnabled extends Lambda implements Function1 {
  public static final ArgumentDefaultKeyEnabled INSTANCE = new ArgumentDefaultKeyEnabled();

  ArgumentDefaultKeyEnabled() {
    super(1);
  }

  public final void invoke(NavArgumentBuilder argument) {
    Intrinsics.checkNotNullParameter(argument, "$this$argument");
    argument.setType(NavType.StringType);
    // Nullability is what separates this block from ArgumentDefaultKey, which leaves the argument
    // non-nullable.
    argument.setNullable(true);
  }

  @Override
  public Object invoke(Object o) {
    invoke((NavArgumentBuilder) o);
    return Unit.INSTANCE;
  }
}
