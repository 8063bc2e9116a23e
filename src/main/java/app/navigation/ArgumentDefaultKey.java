/*
 * Types a navigation argument as String, with no default and no nullability call. The builder's
 * non-nullable default therefore stays in place.
 */
package app.navigation;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ArgumentDefaultKey extends Lambda implements Function1 {
  public static final ArgumentDefaultKey INSTANCE = new ArgumentDefaultKey();

  ArgumentDefaultKey() {
    super(1);
  }

  public final void invoke(NavArgumentBuilder argument) {
    Intrinsics.checkNotNullParameter(argument, "$this$argument");
    argument.setType(NavType.StringType);
  }

  @Override
  public Object invoke(Object o) {
    invoke((NavArgumentBuilder) o);
    return Unit.INSTANCE;
  }
}
